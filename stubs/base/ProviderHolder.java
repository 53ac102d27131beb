// Stand-in for kotlin's lazy {} under a readable name: hands on to LazyKt.lazy.
package base;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class ProviderHolder implements Lazy<Object> {
    private final Lazy<Object> real;

    public ProviderHolder(Function0<Object> initializer) {
        real = LazyKt.lazy(initializer);
    }

    @Override
    public Object getValue() {
        return real.getValue();
    }

    @Override
    public boolean isInitialized() {
        return real.isInitialized();
    }
}
