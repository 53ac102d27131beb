// Stand-in for kotlinx.coroutines.internal.ContextScope (shrunk name): a scope over the given real context.
package tb;

import kotlin.coroutines.CoroutineContext;

public final class d_2 implements ob.y_2 {
    private final CoroutineContext context;

    public d_2(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }
}
