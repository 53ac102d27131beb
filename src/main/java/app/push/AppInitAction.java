/*
 * Bundles eleven one-argument callbacks into one Lambda class, with one shared static instance for
 * each classId from 0 to 10. invoke switches on classId, casts its argument to the type that case
 * expects, and returns Unit, except for id 7, which returns a "key=value" string. Ids 0, 2, 3, 6,
 * 8 and 9 only null-check a CoreLogger through configureLogger. Ids 1 and 4 take a Boolean, 5 sets
 * a work request's initial delay and 10 sets the Remote Config fetch interval.
 */
package app.push;

import androidx.work.OneTimeWorkRequest;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.Map;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kr.co.sysavan.sscore.CoreLogger;
import kr.co.sysavan.ssweblog.AutoLogManager;

/** One-argument actions; {@code classId} selects which one runs. */
public final class AppInitAction extends Lambda<Object> implements Function1<Object, Object> {
	public static final AppInitAction LOGGER_SETUP = new AppInitAction(0);
	public static final AppInitAction RESET_PERMISSION_REQUESTED = new AppInitAction(1);
	public static final AppInitAction FLUSH_LOGGER_SETUP = new AppInitAction(2);
	public static final AppInitAction PUSH_CLIENT_LOGGER_SETUP = new AppInitAction(3);
	public static final AppInitAction AUTO_LOG_TOGGLE = new AppInitAction(4);
	public static final AppInitAction RESERVE_WORK_DELAY = new AppInitAction(5);
	public static final AppInitAction LOGGER_SETUP_SECONDARY = new AppInitAction(6);
	public static final AppInitAction ENTRY_TO_STRING = new AppInitAction(7);
	public static final AppInitAction LOGGER_SETUP_TERTIARY = new AppInitAction(8);
	public static final AppInitAction LOGGER_SETUP_QUATERNARY = new AppInitAction(9);
	public static final AppInitAction REMOTE_CONFIG_SETTINGS = new AppInitAction(10);
	/**
	 * Set once in the constructor; it alone picks the branch in invoke and in configureLogger.
	 */
	public final int classId;

	/**
	 * super(1) declares one argument; invoke casts that argument by classId, so a value of the wrong
	 * type throws ClassCastException.
	 */
	public AppInitAction(int classId) {
		super(1);
		this.classId = classId;
	}

	/**
	 * Every branch only null-checks the receiver, and the id tests choose between identical
	 * checks. For any id, a null logger throws and a non-null logger is left unchanged.
	 */
	public final void configureLogger(CoreLogger logger) {
		int id = this.classId;
		if (id == 0 || id == 2 || id == 3 || id == 6) {
			Intrinsics.checkNotNullParameter(logger, "$this$getLogger");
			return;
		}
		if (id != 8) {
			Intrinsics.checkNotNullParameter(logger, "$this$getLogger");
		} else {
			Intrinsics.checkNotNullParameter(logger, "$this$getLogger");
		}
	}

	@Override
	public final Object invoke(Object any) {
		Unit unit = Unit.INSTANCE;
		int id = this.classId;
		switch (id) {
			case 0:
				configureLogger((CoreLogger) any);
				return unit;
			case 1:
			case 4:
				// The argument is unboxed before the inner switch, so a null argument throws
				// NullPointerException even for id 1, which never reads the value.
				boolean value = (Boolean) any;
				switch (id) {
					case 1:
						// Id 1 ignores the Boolean and always clears this shared static flag.
						PushHelper.postPermissionRequested = false;
						break;
					default:
						AutoLogManager.accumulateTtsTime(value);
						break;
				}
				return unit;
			case 2:
				configureLogger((CoreLogger) any);
				return unit;
			case 3:
				configureLogger((CoreLogger) any);
				return unit;
			case 5:
				OneTimeWorkRequest.Builder builder = (OneTimeWorkRequest.Builder) any;
				Intrinsics.checkNotNullParameter(builder, "$this$reserveWork");
				// Initial delay is logIntervalSeconds in seconds. setInitialDelay rejects a delay
				// that, added to the current time, would overflow a long.
				builder.setInitialDelay(AutoLogManager.logIntervalSeconds, TimeUnit.SECONDS);
				return unit;
			case 6:
				configureLogger((CoreLogger) any);
				return unit;
			case 7:
				Map.Entry entry = (Map.Entry) any;
				Intrinsics.checkNotNullParameter(entry, "it");
				// The key is cast to String, so a non-String key throws ClassCastException. An
				// entry with key "a" and value 1 yields "a=1", and a null value yields "a=null".
				return (String) entry.getKey() + '=' + entry.getValue();
			case 8:
				configureLogger((CoreLogger) any);
				return unit;
			case 9:
				configureLogger((CoreLogger) any);
				return unit;
			// Id 10 and any id not listed above land here and set the minimum fetch interval to
			// 120 seconds.
			default:
				FirebaseRemoteConfigSettings.Builder settings = (FirebaseRemoteConfigSettings.Builder) any;
				Intrinsics.checkNotNullParameter(settings, "$this$remoteConfigSettings");
				settings.setMinimumFetchIntervalInSeconds(120L);
				return unit;
		}
	}
}
