package app.push;

import android.content.SharedPreferences;

import androidx.lifecycle.ProcessLifecycleOwner;

import kr.co.sysavan.sscore.AppContext;
import kr.co.sysavan.sscore.CoreLogger;
import kr.co.sysavan.ssweblog.db.WebLogDatabase;

import m9.c1_2;

import ob.i0_2;

/** No-argument providers and tasks; {@code classId} selects which one runs. */
public final class ConfigProvider extends hb.g_2 implements gb.a_2 {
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
				return m9.w_2.l(AppInitAction.LOG_FLUSH);
			default:
				return m9.w_2.l(AppInitAction.CONFIG_LOAD);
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
					k4.e_2.i(th);
				}
				break;
		}
	}

	@Override
	public final Object j() {
		xa.h_2 unit = xa.h_2.a;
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
				return r8.j_2.v(AppContext.getApplication()).versionName;
			}
			if (i == 6) {
				return (id.b_2) c1_2.d0(i0_2.b, new hd.a_2(null));
			}
			if (i != 7) {
				if (i == 8) {
					return (WebLogDatabase) ae.q_2.k(AppContext.getApplication(), WebLogDatabase.class, "ssweblog_db").b();
				}
				ka.b_2 remoteConfig = ((ka.j_2) x8.g_2.c().b(ka.j_2.class)).c();

				r8.j_2.f(remoteConfig, "getInstance()");
				return remoteConfig;
			}
		}
		return getPrefs();
	}
}
