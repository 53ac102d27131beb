package kr.co.sysavan.ssweblog.db;

import app.push.ConfigProvider;

import dao.WebLogDao;
import kotlin.Lazy;
import kotlin.LazyKt;

import r1.d0_2;


public abstract class WebLogDatabase extends d0_2 {
    public static final Lazy defaultFactory = LazyKt.lazy(ConfigProvider.WEBLOG_DATABASE);

    /**
     * Supplied by WebLogDatabase_Impl.
     */
    public abstract WebLogDao webLogDao();
}
