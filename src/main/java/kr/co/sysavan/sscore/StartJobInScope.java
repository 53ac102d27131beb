/*
 * Launches the repeat-on-foreground coroutine in a CoroutineScope supplied as the receiver, and
 * records the Job in AppLaunchTracker.foregroundJob.
 */
package kr.co.sysavan.sscore;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class StartJobInScope extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the receiver given to create. invokeSuspend casts it to CoroutineScope, so any other
     * type makes the run fail.
     */
    public Object scope;

    public StartJobInScope(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // Each run gets its own instance, so the scope of one invocation is never seen by another.
        StartJobInScope task = new StartJobInScope(continuation);
        task.scope = scope;
        return task;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StartJobInScope) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Hands that scope and a new repeatOnForegroundBlock block to BuildersKt.launch and stores the result in
        // AppLaunchTracker.foregroundJob, replacing any earlier value.
        AppLaunchTracker.foregroundJob = BuildersKt.launch((CoroutineScope) this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, RepeatOnForegroundBlockKt.repeatOnForegroundBlock());
        return Unit.INSTANCE;
    }
}
