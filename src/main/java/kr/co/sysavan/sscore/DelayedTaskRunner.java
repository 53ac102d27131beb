/*
 * Holds a coroutine scope, a mutex and two public mutable fields, job and counter, that are not
 * set in this class. launchDelayed blocks the calling thread with runBlocking while a
 * ScheduledCall built from the runner, the delay and the task runs.
 */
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
    public final Mutex mutex;

    public DelayedTaskRunner(CoroutineScope scope) {
        // A null scope throws here.
        Intrinsics.checkNotNullParameter(scope, "scope");
        this.scope = scope;
        // false creates the mutex unlocked.
        this.mutex = MutexKt.Mutex(false);
    }

    public static void launchDelayed(DelayedTaskRunner runner, long delay, Function1 task) {
        try {
            // The caller's thread stays blocked until the ScheduledCall coroutine completes.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ScheduledCall(runner, 0, EmptyCoroutineContext.INSTANCE, delay, task));
        } catch (InterruptedException e) {
            // An interrupt while blocked surfaces as IllegalStateException wrapping the
            // InterruptedException.
            throw new IllegalStateException(e);
        }
    }
}
