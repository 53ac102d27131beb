/*
 * Shows a captured message as a short Android toast through the application context. It differs
 * from the long variant only in the duration constant.
 */
package kr.co.sysavan.sscore;

import android.widget.Toast;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ShowShortToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String message;

    public ShowShortToast(String message, Continuation continuation) {
        super(2, continuation);
        this.message = message;
    }

    /**
     * The scope argument is dropped, so the block depends only on the captured message.
     */
    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new ShowShortToast(this.message, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ShowShortToast) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown before the toast is created.
        ResultKt.throwOnFailure(result);
        // Toast.makeText needs a thread with a Looper, so this must run on one.
        Toast.makeText(AppContext.getApplication(), this.message, Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
