// The patcher's suspend function whose suspension state ContinuationState keeps: its body is not in the code,
// so it ends at once with Unit.
package patcher2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PatcherSuspendFunction {
    public static Object invoke(Object arg, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
