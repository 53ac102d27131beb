package kr.co.sysavan.sscore;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

/**
 * A one-argument suspend lambda that forwards the captured flag to
 * NetworkState.connectedState.
 */
public final class ApplyFlagSuspend extends SuspendLambda implements Function1<Object, Object> {
    public final boolean enabled;

    public ApplyFlagSuspend(boolean z, Continuation continuation) {
        super(1, continuation);
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object p1) {
        // Each call builds a fresh instance bound to the given continuation, so no state is shared
        // between calls.
        return new ApplyFlagSuspend(this.enabled, (Continuation) p1).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        NetworkState.connectedState.setValue(this.enabled);
        return Unit.INSTANCE;
    }
}
