package flow;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/** An Observer that passes each value to fn (kind 5). */
public final class ObserverWrapper implements Observer<Object> {
    public final int kind;
    public final Function1<Object, ?> fn;

    public ObserverWrapper(int kind, Function1<Object, ?> fn) {
        this.kind = kind;
        this.fn = fn;
    }

    @Override
    public void onChanged(Object value) {
        fn.invoke(value);
    }
}
