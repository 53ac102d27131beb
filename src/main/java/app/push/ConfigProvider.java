/*
 * Packs ten no-argument suppliers and tasks into one Function0, with one static instance for each
 * classId from 0 to 9, and invoke dispatches on that id. Ids 0 and 2 run side effects through
 * runTask and return Unit. Ids 1 and 4 build loggers from AppInitAction setups, and ids 3 and 7
 * open SharedPreferences. Id 5 returns the app's version name, 6 blocks on a fetch on the IO
 * dispatcher, 8 builds the Room web-log database and 9 returns the FirebaseRemoteConfig instance.
 */
package app.push;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.room.Room;
import base.ContextUtils;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.weblog.DatabaseFetchCoroutine;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;


import kr.co.sysavan.sscore.AppContext;
import kr.co.sysavan.sscore.CoreLogger;
import kr.co.sysavan.sscore.SsLogger;
import kr.co.sysavan.ssweblog.db.WebLogDatabase;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/** No-argument providers and tasks; {@code classId} selects which one runs. */
public final class ConfigProvider extends Lambda<Object> implements Function0<Object> {
	public static final ConfigProvider REGISTER_LIFECYCLE_OBSERVER = new ConfigProvider(0);
	public static final ConfigProvider FLUSH_LOGGER = new ConfigProvider(1);
	public static final ConfigProvider REQUEST_TOKEN = new ConfigProvider(2);
	public static final ConfigProvider PUSH_PREFERENCES = new ConfigProvider(3);
	public static final ConfigProvider PUSH_CLIENT_LOGGER = new ConfigProvider(4);
	public static final ConfigProvider VERSION_NAME = new ConfigProvider(5);
	public static final ConfigProvider FETCH_ON_IO = new ConfigProvider(6);
	public static final ConfigProvider WEBLOG_PREFERENCES = new ConfigProvider(7);
	public static final ConfigProvider WEBLOG_DATABASE = new ConfigProvider(8);
	public static final ConfigProvider REMOTE_CONFIG = new ConfigProvider(9);

	public final int classId;

	public ConfigProvider(int classId) {
		super(0);
		this.classId = classId;
	}

	/**
	 * invoke reaches this only with id 3, which opens the push preferences file, and id 7, which
	 * falls to the default and opens the web-log file. Both files are opened in private mode.
	 */
	public final SharedPreferences getPrefs() {
		switch (this.classId) {
			case 3:
				return AppContext.getApplication().getSharedPreferences("kr.co.sysavan.sspush", Context.MODE_PRIVATE);
			default:
				return AppContext.getApplication().getSharedPreferences("ssweblog", Context.MODE_PRIVATE);
		}
	}

	/**
	 * classId 1 builds from FLUSH_LOGGER_SETUP; any other id builds from PUSH_CLIENT_LOGGER_SETUP.
	 */
	public final CoreLogger createLogger() {
		switch (this.classId) {
			case 1:
				return SsLogger.Companion.getLogger((Function1) AppInitAction.FLUSH_LOGGER_SETUP);
			default:
				return SsLogger.Companion.getLogger((Function1) AppInitAction.PUSH_CLIENT_LOGGER_SETUP);
		}
	}

	/**
	 * classId 0 registers the lifecycle observer; every other id requests the push token through a
	 * new push client.
	 */
	public final void runTask() {
		switch (this.classId) {
			case 0:
				ProcessLifecycleOwner.get().getLifecycle().addObserver(PushHelper.lifecycleObserver);

				break;
			default:
				try {
					PushClient pushClient = PushHelper.createPushClient();
					// The callback is cleared before requestToken runs; any throw is caught and
					// discarded.
					PushHelper.clearCallback();
					pushClient.requestToken();
				} catch (Throwable error) {
					// The failure is wrapped and then dropped, so an error while creating the
					// client or requesting the token never reaches the caller, and invoke still
					// returns Unit.
					ResultKt.createFailure(error);
				}
				break;
		}
	}

	@Override
	public final Object invoke() {
		Unit unit = Unit.INSTANCE;
		int id = this.classId;
		if (id == 0) {
			runTask();
			return unit;
		}
		if (id == 1) {
			return createLogger();
		}
		if (id == 2) {
			runTask();
			return unit;
		}
		// Ids 3 and 7 skip every branch inside this block and reach getPrefs at the end.
		if (id != 3) {
			if (id == 4) {
				return createLogger();
			}
			if (id == 5) {
				return ContextUtils.getPackageInfo(AppContext.getApplication()).versionName;
			}
			if (id == 6) {
				try {
					// runBlocking holds the calling thread until DatabaseFetchCoroutine finishes
					// on the IO dispatcher, then returns that coroutine's result. An interrupt
					// during the wait is rethrown below as IllegalStateException.
					return BuildersKt.runBlocking(Dispatchers.getIO(), (scope, continuation) -> new DatabaseFetchCoroutine().invoke(continuation));
				} catch (InterruptedException e) {
					throw new IllegalStateException(e);
				}
			}
			if (id != 7) {
				if (id == 8) {
					// Every call builds a new Room database object for "ssweblog_db", and nothing
					// in this class caches it.
					return Room.databaseBuilder(AppContext.getApplication(), WebLogDatabase.class, "ssweblog_db").build();
				}
				FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

				Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance()");
				return remoteConfig;
			}
		}
		return getPrefs();
	}
}
