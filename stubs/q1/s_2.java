// Stand-in for an R8-outlined hash step: (h + hash of s) * m.
package q1;

public final class s_2 {
    public static int a(String s, int h, int m) {
        return (h + (s == null ? 0 : s.hashCode())) * m;
    }
}
