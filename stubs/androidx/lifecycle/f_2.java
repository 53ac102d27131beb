// Stand-in for androidx.lifecycle.DefaultLifecycleObserver (shrunk name): hands on to the real library.
// Letters: c create, f start, a resume, g pause, e stop, b destroy; each comes in a z_2 and a LifecycleOwner form.
package androidx.lifecycle;

public interface f_2 extends DefaultLifecycleObserver {
    default void a(z_2 owner) {
    }

    default void b(z_2 owner) {
    }

    default void c(z_2 owner) {
    }

    default void e(z_2 owner) {
    }

    default void f(z_2 owner) {
    }

    default void g(z_2 owner) {
    }

    default void a(LifecycleOwner owner) {
    }

    default void b(LifecycleOwner owner) {
    }

    default void c(LifecycleOwner owner) {
    }

    default void e(LifecycleOwner owner) {
    }

    default void f(LifecycleOwner owner) {
    }

    default void g(LifecycleOwner owner) {
    }

    @Override
    default void onCreate(LifecycleOwner owner) {
        c(z_2.of(owner));
        c(owner);
    }

    @Override
    default void onStart(LifecycleOwner owner) {
        f(z_2.of(owner));
        f(owner);
    }

    @Override
    default void onResume(LifecycleOwner owner) {
        a(z_2.of(owner));
        a(owner);
    }

    @Override
    default void onPause(LifecycleOwner owner) {
        g(z_2.of(owner));
        g(owner);
    }

    @Override
    default void onStop(LifecycleOwner owner) {
        e(z_2.of(owner));
        e(owner);
    }

    @Override
    default void onDestroy(LifecycleOwner owner) {
        b(z_2.of(owner));
        b(owner);
    }
}
