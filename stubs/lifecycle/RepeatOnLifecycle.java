// Java door to androidx.lifecycle's repeatOnLifecycle for Kotlin stubs: resources.sh unpacks AAR classes without
// their META-INF/*.kotlin_module, so Kotlin cannot see the library's top-level functions; Java can.
package lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.RepeatOnLifecycleKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RepeatOnLifecycle {
    public static Object repeatOnLifecycle(LifecycleOwner owner, Lifecycle.State state,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block,
            Continuation<? super Unit> continuation) {
        return RepeatOnLifecycleKt.repeatOnLifecycle(owner, state, block, continuation);
    }
}
