/*
 * Adds the wall-clock seconds measured by a captured ElapsedTimer to the running total stored
 * under AppLaunchTracker.totalSessionSecondsKey. The receiver passed to create is kept in store
 * and must be a MutablePreferences, which invokeSuspend reads, adds to and writes back in one
 * step.
 */
package kr.co.sysavan.sscore;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AddElapsedSeconds extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object store;
    public final ElapsedTimer timer;

    /**
     * Arity 2 means the lambda takes a receiver and a continuation. The timer is captured, so
     * every copy made by create measures from the same startMillis.
     */
    public AddElapsedSeconds(ElapsedTimer timer, Continuation continuation) {
        super(2, continuation);
        this.timer = timer;
    }

    @Override
    public final Continuation create(Object preferences, Continuation continuation) {
        // Each run gets a fresh instance that carries the same timer and the current receiver, so
        // two runs never share a store.
        AddElapsedSeconds task = new AddElapsedSeconds(this.timer, continuation);
        task.store = preferences;
        return task;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        return ((AddElapsedSeconds) create(preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutablePreferences preferences = (MutablePreferences) this.store;
        Preferences.Key key = AppLaunchTracker.totalSessionSecondsKey;

        // A missing key counts as 0, so the first call stores just the elapsed seconds. For
        // example, startMillis 10 000 and now 100 500 give 90.5 seconds, which the int cast
        // truncates to 90.
        Long currentSeconds = (Long) preferences.get(key);
        // whole seconds since the timer was started
        Long value = new Long((currentSeconds != null ? currentSeconds.longValue() : 0L)
                + (int) ((System.currentTimeMillis() - this.timer.startMillis) / 1000.0F));
        preferences.set(key, value);

        return Unit.INSTANCE;
    }
}
