// The web log database fetch under its shrunk name: hands on to app.weblog.DatabaseFetchCoroutine, which returns the DAO.
package hd;

import app.weblog.DatabaseFetchCoroutine;
import kotlin.Unit;

public final class a_2 extends bb.f_2 implements gb.p_2 {
    private int label;

    public a_2(za.d_2 completion) {
        super(2, completion);
    }

    @Override
    public Object g(Object scope, Object completion) {
        return ((a_2) l(scope, (za.d_2) completion)).q(Unit.INSTANCE);
    }

    @Override
    public za.d_2 l(Object value, za.d_2 completion) {
        return new a_2(completion);
    }

    @Override
    public Object q(Object result) {
        // First run: the DAO, or COROUTINE_SUSPENDED; the resumption brings the DAO as its result.
        if (label++ == 0) {
            return new DatabaseFetchCoroutine().invoke(this);
        }
        kotlin.ResultKt.throwOnFailure(result);
        return result;
    }
}
