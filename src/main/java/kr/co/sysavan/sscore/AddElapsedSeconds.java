package kr.co.sysavan.sscore;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Adds the time since timer.startMillis to the stored session total. A missing total starts at 0.
 */
public final class AddElapsedSeconds extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object store;
    public final ElapsedTimer timer;

    public AddElapsedSeconds(ElapsedTimer timer, Continuation continuation) {
        super(2, continuation);
        this.timer = timer;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        AddElapsedSeconds task = new AddElapsedSeconds(this.timer, continuation);
        task.store = object;
        return task;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((AddElapsedSeconds) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutablePreferences it = (MutablePreferences) this.store;
        Preferences.Key key = AppLaunchTracker.totalSessionSecondsKey;

        Long currentSeconds = (Long) it.get(key);
        // whole seconds since the timer was started
        Long value = new Long((currentSeconds != null ? currentSeconds.longValue() : 0L)
                + (int) ((System.currentTimeMillis() - this.timer.startMillis) / 1000.0F));
        it.set(key, value);

        return Unit.INSTANCE;
    }
}
