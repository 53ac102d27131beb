// The web log database fetch under its shrunk name: hands on to app.weblog.DatabaseFetchCoroutine, which returns the DAO.
package hd;

import app.weblog.DatabaseFetchCoroutine;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class a_2 extends SuspendLambda implements Function2<Object, Object, Object> {
    private int label;

    public a_2(Continuation completion) {
        super(2, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((a_2) create(scope, (Continuation) completion)).invokeSuspend(xa.h_2.a);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new a_2(completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // First run: the DAO, or COROUTINE_SUSPENDED; the resumption brings the DAO as its result.
        if (label++ == 0) {
            return new DatabaseFetchCoroutine().invoke(this);
        }
        kotlin.ResultKt.throwOnFailure(result);
        return result;
    }
}
