// Stand-in for androidx.activity.result.ActivityResultRegistry (shrunk name): hands on to the real library.
package androidx.activity.result;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.LifecycleOwner;

public class g_2 {
    private final ActivityResultRegistry registry;

    public g_2(ActivityResultRegistry registry) {
        this.registry = registry;
    }

    @SuppressWarnings("unchecked")
    public d_2 c(String key, LifecycleOwner owner, ActivityResultContract contract, ActivityResultCallback callback) {
        return new d_2(registry.register(key, owner, contract, callback));
    }
}
