package kr.co.sysavan.sspatcher.db;

import android.content.Context;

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

import r1.f_2;
import r1.g0_2;
import r1.o_2;

import s1.a_2;

import v1.b_2;

public final class PatcherDatabase_Impl extends PatcherDatabase {
	public volatile DownloadedFileDao _downloadedFileDao;
	public volatile EventPopupRecordDao _eventPopupRecordDao;

	@Override
	public final v1.d_2 e(f_2 config) {
		final g0_2 _openCallback = new g0_2(config, new SchemaDelegate(this, 1, SchemaDelegate.PATCHER_DATABASE), "91996c43266cfb4992ce44781d33b0d8",
		 "c3de08fa826f524d3172aacfd72ef716");
		Context context = config.b;
		// The open-helper config cannot be built without a context, so fail early with a clear
		// message.
		if (context == null) {
			throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
		}
		b_2 openHelperConfig = new b_2(context, config.c, _openCallback, false);
		return config.a.j(openHelperConfig);
	}

	@Override
	public final o_2 d() {
		final HashMap<String, String> shadowTablesMap = new HashMap<>(0);
		HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
		// Both tables are registered with empty shadow-table and view maps, since none are
		// declared here.
		return new o_2(this, shadowTablesMap, _viewTables, "DownloadedFile","EventPopupRecord");
	}

	@Override
	public final List f() {
		// Empty, fixed-size list: adding to it throws, so return a new list if entries are ever
		// needed.
		return Arrays.asList(new a_2[0]);
	}

	@Override
	public final Set g() {
		// A new empty set is returned on every call.
		return new HashSet<>();
	}

	@Override
	public final Map h() {
		// Each DAO maps to an empty converter list; a new DAO needs its own entry here.
		final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
		_typeConvertersMap.put(DownloadedFileDao.class, Collections.emptyList());
		_typeConvertersMap.put(EventPopupRecordDao.class, Collections.emptyList());
		return _typeConvertersMap;
	}

	@Override
	public final DownloadedFileDao getDownloadedFileDao() {
		// Double-checked locking: the volatile field lets the unlocked read see a fully built DAO,
		// and the second check under the lock stops two threads each creating one.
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
		// Same lazy, locked creation as the downloaded-file DAO.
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
