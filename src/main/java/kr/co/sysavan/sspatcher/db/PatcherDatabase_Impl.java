/*
 * Concrete Room database over the DownloadedFile and EventPopupRecord tables. createOpenHelper
 * wires SchemaDelegate into the SQLite open helper, and once the database opens, the opened
 * callback stores it and starts the invalidation tracker that watches both tables. Each DAO is
 * built on first request and shared afterwards. clearAllTables empties both tables in one
 * transaction and then compacts the file.
 */
package kr.co.sysavan.sspatcher.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.DownloadedFileDao;
import dao.EventPopupRecordDao;
import dao.SchemaDelegate;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PatcherDatabase_Impl extends PatcherDatabase {
	/**
	 * Volatile so that a DAO built inside the synchronized block is seen fully constructed by
	 * threads that read it without the lock.
	 */
	public volatile DownloadedFileDao _downloadedFileDao;
	public volatile EventPopupRecordDao _eventPopupRecordDao;

	@Override
	protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
		final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new SchemaDelegate(this::opened, 1, SchemaDelegate.PATCHER_DATABASE), "91996c43266cfb4992ce44781d33b0d8",
		 "c3de08fa826f524d3172aacfd72ef716");
		Context context = config.context;
		if (context == null) {
			throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
		}
		SupportSQLiteOpenHelper.Configuration openHelperConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(config.name).callback(_openCallback).noBackupDirectory(false).build();
		return config.sqliteOpenHelperFactory.create(openHelperConfig);
	}

	/** What the open-helper delegate does in onOpen: keeps the database and starts the invalidation tracker. */
	private void opened(SupportSQLiteDatabase database) {
		mDatabase = database;
		internalInitInvalidationTracker(database);
	}

	@Override
	protected final InvalidationTracker createInvalidationTracker() {
		final HashMap<String, String> shadowTablesMap = new HashMap<>(0);
		HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
		return new InvalidationTracker(this, shadowTablesMap, _viewTables, "DownloadedFile","EventPopupRecord");
	}

	@Override
	public final void clearAllTables() {
		// Room throws here on the main thread, because the deletes and the VACUUM below block on
		// disk I/O.
		assertNotMainThread();
		final SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
		try {
			beginTransaction();
			db.execSQL("DELETE FROM `DownloadedFile`");
			db.execSQL("DELETE FROM `EventPopupRecord`");
			setTransactionSuccessful();
		} finally {
			endTransaction();
			// This runs after endTransaction so the checkpoint sees the committed deletes, and the
			// cursor is closed at once because only the side effect is wanted.
			db.query("PRAGMA wal_checkpoint(FULL)").close();
			// SQLite rejects VACUUM inside a transaction. If the caller held an outer transaction,
			// endTransaction only closed the nested one, so compaction is skipped.
			if (!db.inTransaction()) {
				db.execSQL("VACUUM");
			}
		}
	}

	public final List getAutoMigrations() {
		return Arrays.asList(new Migration[0]);
	}

	public final Set getRequiredAutoMigrationSpecs() {
		return new HashSet<>();
	}

	@Override
	protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
		final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
		_typeConvertersMap.put(DownloadedFileDao.class, Collections.emptyList());
		_typeConvertersMap.put(EventPopupRecordDao.class, Collections.emptyList());
		return _typeConvertersMap;
	}

	@Override
	public final DownloadedFileDao getDownloadedFileDao() {
		// The unlocked read serves the common case, and the second null check under the lock stops
		// two racing threads from each building a DAO.
		if(_downloadedFileDao != null) {
			return _downloadedFileDao;
		} else {
			synchronized(this) {
				if(_downloadedFileDao == null) {
					_downloadedFileDao = new DownloadedFileDao(this);
				}
				return _downloadedFileDao;
			}
		}
	}

	@Override
	public final EventPopupRecordDao getEventPopupRecordDao() {
		if(_eventPopupRecordDao != null) {
			return _eventPopupRecordDao;
		} else {
			synchronized(this) {
				if(_eventPopupRecordDao == null) {
					_eventPopupRecordDao = new EventPopupRecordDao(this);
				}
				return _eventPopupRecordDao;
			}
		}
	}
}
