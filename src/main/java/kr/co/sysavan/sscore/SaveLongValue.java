package kr.co.sysavan.sscore;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

/**
 * Stores the long in source.F under AppLaunchTracker.firstLaunchTimeKey on the object handed to
 * create as the receiver.
 */
public final class SaveLongValue extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final Ref.LongRef source;

    public SaveLongValue(Ref.LongRef longSource, Continuation continuation) {
        super(2, continuation);
        this.source = longSource;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        SaveLongValue task = new SaveLongValue(this.source, continuation);
        task.scope = object;
        return task;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SaveLongValue) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The receiver must be a MutablePreferences, or this cast throws ClassCastException.
        MutablePreferences preferences = (MutablePreferences) this.scope;
        Preferences.Key key = AppLaunchTracker.firstLaunchTimeKey;
        // The value is boxed as a Long, so the key must be read back as a Long.
        Long l = new Long(this.source.element);
        preferences.set(key, l);
        return Unit.INSTANCE;
    }
}
