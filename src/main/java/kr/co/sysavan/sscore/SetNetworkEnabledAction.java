package kr.co.sysavan.sscore;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Suspend lambda that writes enabled into NetworkState.connectedState, which isConnected reads on
 * API 24 and above.
 */
public final class SetNetworkEnabledAction extends bb.f_2 implements gb.l_2 {
    public final boolean enabled;

    public SetNetworkEnabledAction(boolean z, za.d_2 continuation) {
        super(1, continuation);
        this.enabled = z;
    }

    @Override
    public final Object c(Object obj) {
        za.d_2 continuation = (za.d_2) obj;
        SetNetworkEnabledAction action = new SetNetworkEnabledAction(this.enabled, continuation);
        Unit unit = Unit.INSTANCE;
        action.q(unit);
        return unit;
    }

    @Override
    public final Object q(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        NetworkState.connectedState.e(this.enabled);
        return Unit.INSTANCE;
    }
}
