/*
 * Room's concrete database for the single WebLogEvent table. createOpenHelper wires a
 * SchemaDelegate into a RoomOpenHelper, and that helper's open step calls opened. webLogDao hands
 * out one DAO per database instance, created on first use.
 */
package kr.co.sysavan.ssweblog.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import dao.SchemaDelegate;

import dao.WebLogDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class WebLogDatabase_Impl extends WebLogDatabase {
    public static final int DEFAULT_VALUE;
    public volatile WebLogDao webLogDao;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new SchemaDelegate(this::opened, 1, SchemaDelegate.WEB_LOG_DATABASE), "217838cb27a0abeb68556abca1943ace", "5c06d0e64e4b571b41291d76a9f395db");
        Context context = configuration.context;
        // A configuration without a context throws IllegalArgumentException before any helper is
        // created.
        if (context != null) {
            return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(configuration.name).callback(_openCallback).noBackupDirectory(false).build());
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    /** What the open-helper delegate does in onOpen: keeps the database and starts the invalidation tracker. */
    private void opened(SupportSQLiteDatabase database) {
        mDatabase = database;
        internalInitInvalidationTracker(database);
    }

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        // Only WebLogEvent is watched, with empty maps for shadow tables and views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "WebLogEvent");
    }

    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `WebLogEvent`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // Runs even if the delete failed. VACUUM is skipped while an enclosing transaction is
            // still open, because SQLite rejects VACUUM inside a transaction.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    public final List getAutoMigrations() {
        return Arrays.asList(new Migration[0]);
    }

    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(WebLogDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final WebLogDao webLogDao() {
        WebLogDao dao;
        // Double-checked locking on the volatile field: the fast path needs no lock, and the
        // second check inside synchronized stops two threads from each creating a DAO.
        if (this.webLogDao != null) {
            return this.webLogDao;
        }
        synchronized (this) {
            if (this.webLogDao == null) {
                this.webLogDao = new WebLogDao(this);
            }
            dao = this.webLogDao;
        }
        return dao;
    }
}
