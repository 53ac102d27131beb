// The body of app.weblog.DatabaseFetchCoroutine under its shrunk name: returns the web log database's DAO.
package hd;

import kr.co.sysavan.ssweblog.db.WebLogDatabase;

public final class a_2 extends bb.f_2 implements gb.p_2 {
    public a_2(za.d_2 completion) {
        super(2, completion);
    }

    @Override
    public Object g(Object scope, Object completion) {
        return ((a_2) l(scope, (za.d_2) completion)).q(xa.h_2.a);
    }

    @Override
    public za.d_2 l(Object value, za.d_2 completion) {
        return new a_2(completion);
    }

    @Override
    public Object q(Object result) {
        return ((WebLogDatabase) WebLogDatabase.defaultFactory.getValue()).webLogDao();
    }
}
