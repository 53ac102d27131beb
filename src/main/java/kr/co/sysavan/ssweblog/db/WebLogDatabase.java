/*
 * Room database holding web log events; one shared instance is built lazily by
 * ConfigProvider.WEBLOG_DATABASE and exposes webLogDao().
 */
package kr.co.sysavan.ssweblog.db;

import androidx.room.RoomDatabase;

import app.push.ConfigProvider;

import dao.WebLogDao;
import kotlin.Lazy;
import kotlin.LazyKt;


public abstract class WebLogDatabase extends RoomDatabase {
    public static final Lazy instance = LazyKt.lazy(ConfigProvider.WEBLOG_DATABASE);

    public abstract WebLogDao webLogDao();
}
