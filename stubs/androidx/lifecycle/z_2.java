// Stand-in for androidx.lifecycle.LifecycleOwner (shrunk name): hands on to the real library.
package androidx.lifecycle;

public interface z_2 extends LifecycleOwner {
    static z_2 of(LifecycleOwner owner) {
        return owner instanceof z_2 ? (z_2) owner : owner::getLifecycle;
    }
}
