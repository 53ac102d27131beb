// Stand-in for the shrinker's constructor-marker type (shrunk name): never instantiated.
package androidx.fragment.app;

public final class u_2 {
    private u_2() {
    }
}
