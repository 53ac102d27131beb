package kr.co.sysavan.ssweblog.db;

import androidx.room.RoomDatabase;

import app.push.ConfigProvider;

import dao.WebLogDao;

import xa.g_2;

public abstract class WebLogDatabase extends RoomDatabase {
    public static final g_2 defaultFactory = new g_2(ConfigProvider.WEBLOG_DATABASE);

    /**
     * Supplied by WebLogDatabase_Impl.
     */
    public abstract WebLogDao webLogDao();
}
