/*
 * A suspend lambda that writes enabled into NetworkState.connectedState, the value isConnected
 * reads on API N and later. invoke builds a fresh copy bound to the given continuation and runs
 * its body immediately. It returns Unit without suspending.
 */
package kr.co.sysavan.sscore;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class SetNetworkEnabledAction extends SuspendLambda implements Function1<Object, Object> {
    public final boolean enabled;

    public SetNetworkEnabledAction(boolean enabled, Continuation continuation) {
        super(1, continuation);
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object continuation) {
        new SetNetworkEnabledAction(this.enabled, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before any state is written.
        ResultKt.throwOnFailure(result);
        // The boolean is boxed; StateFlow skips notifying collectors when the new value equals the
        // current one.
        NetworkState.connectedState.setValue(this.enabled);
        return Unit.INSTANCE;
    }
}
