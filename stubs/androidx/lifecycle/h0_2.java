// Stand-in for androidx.lifecycle.MutableLiveData (shrunk name): hands on to the real library.
package androidx.lifecycle;

public class h0_2<T> extends MutableLiveData<T> {
    public void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    public void g(T value) {
        setValue(value);
    }
}
