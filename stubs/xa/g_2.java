// Stand-in for kotlin.SynchronizedLazyImpl (shrunk name): hands on to the real lazy {}.
package xa;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class g_2 implements Lazy<Object> {
    private final Lazy<Object> lazy;

    public g_2(Function0<?> initializer) {
        lazy = LazyKt.lazy((Function0<Object>) initializer);
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
