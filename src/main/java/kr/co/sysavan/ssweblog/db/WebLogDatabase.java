package kr.co.sysavan.ssweblog.db;

import app.push.ConfigProvider;

import dao.WebLogDao;

import r1.d0_2;

import xa.g_2;

public abstract class WebLogDatabase extends d0_2 {
    public static final g_2 defaultFactory = new g_2(ConfigProvider.WEBLOG_DATABASE);

    /**
     * Supplied by WebLogDatabase_Impl.
     */
    public abstract WebLogDao webLogDao();
}
