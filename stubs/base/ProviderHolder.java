// Stand-in for kotlin.LazyKt.lazy(Function0) under a readable rename: hands on to the real lazy.
package base;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class ProviderHolder<T> implements LazyValue<T> {
    private final Lazy<T> lazy;

    public ProviderHolder(Function0<? extends T> initializer) {
        lazy = LazyKt.lazy(initializer);
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
