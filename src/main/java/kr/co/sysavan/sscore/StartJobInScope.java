package kr.co.sysavan.sscore;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * The receiver given to create must be a CoroutineScope.
 */
public final class StartJobInScope extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;

    public StartJobInScope(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        StartJobInScope task = new StartJobInScope(continuation);
        task.scope = object;
        return task;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((StartJobInScope) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Hands that scope and a new startLambda block to BuildersKt.launch and stores the result in
        // AppLaunchTracker.foregroundJob, replacing any earlier value.
        AppLaunchTracker.foregroundJob = BuildersKt.launch((CoroutineScope) this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, StartLambdaKt.startLambda());
        return Unit.INSTANCE;
    }
}
