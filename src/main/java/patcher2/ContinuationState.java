/*
 * Saved state for resuming PatcherSuspendFunction.invoke: each resume stores the incoming result,
 * flags label, and re-enters that function with this object so it continues from its saved step.
 */
package patcher2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ContinuationState extends ContinuationImpl {
    public Object result;
    public int label;

    public ContinuationState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as being resumed.
        this.label |= Integer.MIN_VALUE;
        return PatcherSuspendFunction.invoke(null, this);
    }
}
