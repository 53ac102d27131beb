// Stand-in for kotlin.Unit (shrunk name; Unit is final, so this is a singleton of its own).
package xa;

public final class h_2 {
    public static final h_2 a = new h_2();
}
