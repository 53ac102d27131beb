// Stand-in for androidx.lifecycle.Lifecycle (shrunk name): hands on to the real library.
// It extends LifecycleRegistry so that an activity returning it from getLifecycle() is still driven by ReportFragment.
package androidx.lifecycle;

public abstract class q_2 extends LifecycleRegistry {
    protected q_2(LifecycleOwner owner) {
        super(owner);
    }

    public void a(LifecycleObserver observer) {
        addObserver(observer);
    }

    public void b(LifecycleObserver observer) {
        removeObserver(observer);
    }
}
