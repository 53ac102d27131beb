package kr.co.sysavan.ssweblog.db;

import kr.co.sysavan.sscore.AppContext;

import dao.WebLogDao;

import r1.d0_2;

import xa.g_2;

public abstract class WebLogDatabase extends d0_2 {
    public static final g_2 defaultFactory = new g_2(() -> ae.q_2.k(AppContext.getApplication(), WebLogDatabase.class, "ssweblog_db").b());

    /**
     * Supplied by WebLogDatabase_Impl.
     */
    public abstract WebLogDao webLogDao();
}
