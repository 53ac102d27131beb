package kr.co.sysavan.sscore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Stores the long in source.F under AppLaunchTracker.firstLaunchTimeKey on the object handed to
 * create as the receiver.
 */
public final class SaveLongValue extends SuspendLambda implements Function2 {
    public Object scope;
    public final hb.n_2 source;

    public SaveLongValue(hb.n_2 longSource, Continuation continuation) {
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
        k4.e_2.M(obj);
        // The receiver must be a w0.a_2, or this cast throws ClassCastException.
        w0.a_2 preferences = (w0.a_2) this.scope;
        w0.d_2 key = AppLaunchTracker.firstLaunchTimeKey;
        // The value is boxed as a Long, so the key must be read back as a Long.
        Long l = new Long(this.source.F);
        preferences.c(key, l);
        return Unit.INSTANCE;
    }
}
