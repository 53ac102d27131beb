// Stand-in for kotlinx CoroutineScopeKt (shrunk name): CoroutineScope(context) and cancel.
package x8;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class b_2 {
    public static tb.d_2 b(CoroutineContext context) {
        return new tb.d_2(CoroutineScopeKt.CoroutineScope(context).getCoroutineContext());
    }

    public static void g(CoroutineScope scope) {
        CoroutineScopeKt.cancel(scope, null);
    }
}
