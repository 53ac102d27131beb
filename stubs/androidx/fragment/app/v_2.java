// Stand-in for kotlin.NoWhenBranchMatchedException, a second merged copy (shrunk name): hands on to the real library.
package androidx.fragment.app;

public class v_2 extends kotlin.NoWhenBranchMatchedException {
    public v_2(u_2 marker) {
        super();
    }
}
