package kr.co.sysavan.sscore;

import android.widget.Toast;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Shows the captured message as a long toast with the application context. The scope passed to
 * create is ignored.
 */
public final class ShowLongToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String message;

    public ShowLongToast(String str, Continuation continuation) {
        super(2, continuation);
        this.message = str;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new ShowLongToast(this.message, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ShowLongToast) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Duration 1 is Toast.LENGTH_LONG. Toast.makeText needs a thread with a Looper, so this
        // must run on one.
        Toast.makeText(AppContext.getApplication(), this.message, 1).show();
        return Unit.INSTANCE;
    }
}
