package kr.co.sysavan.sscore;

import kotlin.coroutines.Continuation;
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
        xa.h_2 unit = xa.h_2.a;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ab.a_2 coroutine_suspended = ab.a_2.COROUTINE_SUSPENDED;
        k4.e_2.M(obj);
        NetworkState.connectedState.setValue(this.enabled);
        return xa.h_2.a;
    }
}
