// Stand-in for kotlinx.coroutines.CoroutineScope(context) under a readable rename: hands on to it.
package scopes;

import kotlin.coroutines.CoroutineContext;

public final class ScopeFactory {
    public static coroutine.CoroutineScope create(CoroutineContext context) {
        CoroutineContext scoped = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context).getCoroutineContext();
        return () -> scoped;
    }
}
