// Stand-in for androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope under a readable rename: hands on to the real one.
package coroutines;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

public final class LifecycleScopes {
    private LifecycleScopes() {
    }

    public static CoroutineScope of(LifecycleOwner owner) {
        kotlinx.coroutines.CoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(owner);
        return scope::getCoroutineContext;
    }
}
