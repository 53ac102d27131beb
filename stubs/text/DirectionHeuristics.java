// Stand-in for TextDirectionHeuristicsCompat's constants (readable name): only the default heuristic.
package text;

public final class DirectionHeuristics {
    public static final DirectionHeuristic DEFAULT = new DirectionHeuristic() {
    };
}
