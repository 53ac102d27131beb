package app.push;

import android.content.SharedPreferences;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.room.Room;
import base.ContextUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.weblog.DatabaseFetchCoroutine;

import dao.WebLogDao;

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
	public static final ConfigProvider DISMISS_CALLBACK = new ConfigProvider(2);
	public static final ConfigProvider PUSH_PREFERENCES = new ConfigProvider(3);
	public static final ConfigProvider CONFIG_LOGGER = new ConfigProvider(4);
	public static final ConfigProvider VERSION_NAME = new ConfigProvider(5);
	public static final ConfigProvider FETCH_ON_IO = new ConfigProvider(6);
	public static final ConfigProvider WEBLOG_PREFERENCES = new ConfigProvider(7);
	public static final ConfigProvider WEBLOG_DATABASE = new ConfigProvider(8);
	public static final ConfigProvider REMOTE_CONFIG = new ConfigProvider(9);

	public final int classId;

	public ConfigProvider(int switchingField) {
		super(0);
		this.classId = switchingField;
	}

	/**
	 * Only classId 3 gets the push preferences file; every other id gets the weblog file.
	 */
	public final SharedPreferences getPrefs() {
		switch (this.classId) {
			case 3:
				return AppContext.getApplication().getSharedPreferences("kr.co.sysavan.sspush", 0);
			default:
				return AppContext.getApplication().getSharedPreferences("ssweblog", 0);
		}
	}

	/**
	 * classId 1 builds from LOG_FLUSH; any other id builds from CONFIG_LOAD.
	 */
	public final CoreLogger getConfig() {
		switch (this.classId) {
			case 1:
				return SsLogger.Companion.getLogger((Function1) AppInitAction.LOG_FLUSH);
			default:
				return SsLogger.Companion.getLogger((Function1) AppInitAction.CONFIG_LOAD);
		}
	}

	/**
	 * classId 0 registers the lifecycle observer; every other id dismisses through a new push
	 * client.
	 */
	public final void runTask() {
		switch (this.classId) {
			case 0:
				ProcessLifecycleOwner.get().getLifecycle().addObserver(PushHelper.lifecycleObserver);

				break;
			default:
				try {
					ToggleCallback pushClient = PushHelper.createPushClient();
					// The callback is cleared before onDismiss runs; any throw is caught and
					// discarded.
					PushHelper.clearCallback();
					pushClient.onDismiss();
				} catch (Throwable th) {
					ResultKt.createFailure(th);
				}
				break;
		}
	}

	@Override
	public final Object invoke() {
		Unit unit = Unit.INSTANCE;
		int i = this.classId;
		if (i == 0) {
			runTask();
			return unit;
		}
		if (i == 1) {
			return getConfig();
		}
		if (i == 2) {
			runTask();
			return unit;
		}
		if (i != 3) {
			if (i == 4) {
				return getConfig();
			}
			if (i == 5) {
				return ContextUtils.getPackageInfo(AppContext.getApplication()).versionName;
			}
			if (i == 6) {
				try {
					return (WebLogDao) BuildersKt.runBlocking(Dispatchers.getIO(), (scope, continuation) -> new DatabaseFetchCoroutine().invoke(continuation));
				} catch (InterruptedException e) {
					throw new IllegalStateException(e);
				}
			}
			if (i != 7) {
				if (i == 8) {
					return Room.databaseBuilder(AppContext.getApplication(), WebLogDatabase.class, "ssweblog_db").build();
				}
				com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig = ((ka.j_2) com.google.firebase.FirebaseApp.getInstance().get(ka.j_2.class)).c();

				Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance()");
				return remoteConfig;
			}
		}
		return getPrefs();
	}
}
