package kr.co.sysavan.sscore;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class DelayedTaskRunner {
    public Job job;
    public int counter;
    public final CoroutineScope scope;
    public final vb.d_2 dispatcher;

    public DelayedTaskRunner(CoroutineScope scope) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        this.scope = scope;
        this.dispatcher = com.bumptech.glide.e_2.a();
    }

    /**
     * Each call launches a new ScheduledCall, and earlier scheduled calls are not cancelled here.
     */
    public static void launchDelayed(DelayedTaskRunner delayedTaskRunner, long delay, Function1 resultCallback) {
        EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
        delayedTaskRunner.getClass();
        m9.c1_2.e0(new ScheduledCall(delayedTaskRunner, 0, context, delay, resultCallback, null));
    }
}
