package kr.co.sysavan.sscore;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class DelayedTaskRunner {
    public Job job;
    public int counter;
    public final CoroutineScope scope;
    public final Mutex dispatcher;

    public DelayedTaskRunner(CoroutineScope scope) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        this.scope = scope;
        this.dispatcher = MutexKt.Mutex(false);
    }

    /**
     * Each call launches a new ScheduledCall, and earlier scheduled calls are not cancelled here.
     */
    public static void launchDelayed(DelayedTaskRunner delayedTaskRunner, long delay, Function1 resultCallback) {
        EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
        delayedTaskRunner.getClass();
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ScheduledCall(delayedTaskRunner, 0, context, delay, resultCallback, null));
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
