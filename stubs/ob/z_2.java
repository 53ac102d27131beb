// Stand-in for androidx.lifecycle.LifecycleOwnerKt (shrunk name): hands on to the real lifecycleScope.
package ob;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

public final class z_2 {
    public static LifecycleCoroutineScope l(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
