// Stand-in for kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() under a readable rename.
package coroutinestate;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CoroutineState {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
