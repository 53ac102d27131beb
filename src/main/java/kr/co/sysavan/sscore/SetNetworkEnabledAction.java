package kr.co.sysavan.sscore;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

/**
 * Suspend lambda that writes enabled into NetworkState.connectedState, which isConnected reads on
 * API 24 and above.
 */
public final class SetNetworkEnabledAction extends SuspendLambda implements Function1<Object, Object> {
    public final boolean enabled;

    public SetNetworkEnabledAction(boolean z, Continuation continuation) {
        super(1, continuation);
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        SetNetworkEnabledAction action = new SetNetworkEnabledAction(this.enabled, continuation);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        NetworkState.connectedState.setValue(this.enabled);
        return Unit.INSTANCE;
    }
}
