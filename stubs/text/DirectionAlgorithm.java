// Stand-in for TextDirectionHeuristicsCompat's TextDirectionAlgorithm (readable name; compile only).
package text;

public interface DirectionAlgorithm {
    int checkDirection(CharSequence text, int length);
}
