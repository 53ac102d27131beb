// Stand-in for androidx.work.Constraints.Builder (shrunk name): its setting is read by g2.d_2.
package g2;

public final class c_2 {
    public t a;
}
