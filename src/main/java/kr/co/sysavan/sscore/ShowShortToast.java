package kr.co.sysavan.sscore;

import android.widget.Toast;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Shows the captured message as a short toast with the application context. The scope passed to
 * create is ignored.
 */
public final class ShowShortToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String message;

    public ShowShortToast(String str, Continuation continuation) {
        super(2, continuation);
        this.message = str;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new ShowShortToast(this.message, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ShowShortToast) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Duration 0 is Toast.LENGTH_SHORT. Toast.makeText needs a thread with a Looper, so this
        // must run on one.
        Toast.makeText(AppContext.getApplication(), this.message, 0).show();
        return Unit.INSTANCE;
    }
}
