// Stand-in for kotlin.Pair (shrunk name; Pair is final, so this is a plain holder of first and second).
package xa;

public final class e_2 {
    public final Object F;
    public final Object G;

    public e_2(Object first, Object second) {
        F = first;
        G = second;
    }
}
