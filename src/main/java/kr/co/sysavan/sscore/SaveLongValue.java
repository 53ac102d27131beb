/*
 * Writes the current value of a shared Ref.LongRef into a preferences store as the first-launch
 * time.
 */
package kr.co.sysavan.sscore;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

/**
 * Stores the long in source.element under AppLaunchTracker.firstLaunchTimeKey on the object handed to
 * create as the receiver.
 */
public final class SaveLongValue extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;
    public final Ref.LongRef source;

    public SaveLongValue(Ref.LongRef longSource, Continuation continuation) {
        super(2, continuation);
        this.source = longSource;
    }

    @Override
    public final Continuation create(Object preferences, Continuation continuation) {
        // The copy keeps the same LongRef object, not a snapshot of its value, so every run reads
        // the ref as it is at that moment.
        SaveLongValue task = new SaveLongValue(this.source, continuation);
        task.preferences = preferences;
        return task;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        return ((SaveLongValue) create(preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The receiver must be a MutablePreferences, or this cast throws ClassCastException.
        MutablePreferences preferences = (MutablePreferences) this.preferences;
        Preferences.Key key = AppLaunchTracker.firstLaunchTimeKey;
        // element is read only when the block runs. A caller that changes the ref after building
        // the lambda but before it runs stores the newer value.
        Long value = new Long(this.source.element);
        preferences.set(key, value);
        return Unit.INSTANCE;
    }
}
