// Stand-in for androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope under a readable rename: hands on to coroutines.LifecycleScopes.
package lifecycle;

import androidx.lifecycle.LifecycleOwner;

import coroutines.LifecycleScopes;

public final class LifecycleUtils {
    public static CoroutineScope getLifecycleScope(LifecycleOwner owner) {
        return LifecycleScopes.of(owner)::getCoroutineContext;
    }
}
