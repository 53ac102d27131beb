// Stand-in for androidx.lifecycle.ProcessLifecycleOwner (shrunk name): hands on to the real library.
// K mirrors every event of the real process lifecycle.
package androidx.lifecycle;

public final class q0_2 implements LifecycleOwner {
    public static final q0_2 N = new q0_2();
    public final b0_2 K = new b0_2(this);

    private q0_2() {
        ProcessLifecycleOwner.get().getLifecycle()
                .addObserver((LifecycleEventObserver) (source, event) -> K.handleLifecycleEvent(event));
    }

    @Override
    public Lifecycle getLifecycle() {
        return K;
    }
}
