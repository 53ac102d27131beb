// Stand-in for androidx.lifecycle.LifecycleRegistry (shrunk name): hands on to the real library.
package androidx.lifecycle;

public class b0_2 extends q_2 {
    public b0_2(LifecycleOwner owner) {
        super(owner);
    }
}
