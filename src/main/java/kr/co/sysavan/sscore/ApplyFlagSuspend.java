/*
 * Wraps a single captured boolean in a no-argument suspend block that publishes it when run.
 */
package kr.co.sysavan.sscore;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

/**
 * A one-argument suspend lambda that forwards the captured flag to
 * NetworkState.connectedState.
 */
public final class ApplyFlagSuspend extends SuspendLambda implements Function1<Object, Object> {
    public final boolean enabled;

    public ApplyFlagSuspend(boolean enabled, Continuation continuation) {
        super(1, continuation);
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object continuation) {
        // Each invocation builds a new instance around the same flag and runs it at once with
        // Unit. Repeated calls publish the same value each time.
        return new ApplyFlagSuspend(this.enabled, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        NetworkState.connectedState.setValue(this.enabled);
        return Unit.INSTANCE;
    }
}
