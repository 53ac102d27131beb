// Stand-in for TextDirectionHeuristicsCompat's heuristic type (readable name; type only).
package text;

public interface DirectionHeuristic {
}
