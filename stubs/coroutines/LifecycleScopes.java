// Stand-in for androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope (readable rename): hands on to the real lifecycleScope.
package coroutines;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

public final class LifecycleScopes {
    public static CoroutineScope of(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner)::getCoroutineContext;
    }
}
