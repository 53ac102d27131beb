/*
 * Static configuration and shutdown. init reads the cms id and store app id from manifest
 * meta-data, with the store id falling back to the package name. It then picks the variant from
 * the screen diagonal and runs core start-up once through initGuard. Each field is filled only
 * while still null, so values assigned before init are kept. finishApp notifies listeners,
 * finishes the activity's task affinity and optionally kills the process. markReady and
 * markInitialized only set their flags.
 */
package kr.co.sysavan.sscore;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;

public final class SSConfig {
    public static String cmsId;
    public static String storeAppId;
    public static String ssVariant;
    public static boolean ready;
    public static final SSConfig INSTANCE = new SSConfig();
    public static final RunOnceGuard initGuard = new RunOnceGuard();
    public static final Lazy logger = LazyKt.lazy(CoreInitializers.CONFIG_LOGGER);
    public static final LinkedHashSet listeners = new LinkedHashSet();
    public static boolean initialized = false;
    /**
     * Computed once at class load from the default locale's country, so later locale changes are
     * not reflected.
     */
    public static final boolean isKorea = Intrinsics.areEqual(Locale.getDefault().getCountry().toUpperCase(Locale.ROOT), "KR");

    public static void finishApp(Activity activity, boolean kill) {
        // Listeners run in insertion order, before any activity is finished; each is cast to
        // Function1 and receives kill boxed.
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((Function1<Object, Object>) it.next()).invoke(Boolean.valueOf(kill));
        }
        if (activity != null) {
            // finishAffinity finishes this activity and the ones below it in the current task that
            // share its affinity.
            activity.finishAffinity();
        }
        if (kill) {
            // The process is killed right after finishAffinity is requested, without waiting for
            // the activities to finish.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    /**
     * Bit 1 of mask means use the tracked current activity, and bit 2 means use ready as the kill
     * flag. For example, mask = 3 applies both defaults.
     */
    public static void finishApp$default(Activity activity, boolean kill, int mask) {
        if ((mask & 1) != 0) {
            // Bit 1 replaces even a non-null activity argument; if nothing is tracked, the result
            // is null and finishAffinity is skipped.
            activity = ActivityTracker.getCurrentActivity();
        }
        if ((mask & 2) != 0) {
            kill = ready;
        }
        finishApp(activity, kill);
    }

    public static String getCmsId() {
        String id = cmsId;
        if (id != null) {
            return id;
        }
        // This call always throws; the throw null after it is unreachable and only ends the method
        // for Java's flow rules.
        Intrinsics.throwUninitializedPropertyAccessException("cmsId");
        throw null;
    }

    public static String getSsVariant() {
        String variant = ssVariant;
        if (variant != null) {
            return variant;
        }
        Intrinsics.throwUninitializedPropertyAccessException("ssVariant");
        throw null;
    }

    public static void init(Application application) {
        try {
            Intrinsics.checkNotNullParameter(application, "application");
            // Without GET_META_DATA metaData would be null.
            Bundle bundle = application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // A manifest without any meta-data gives no bundle; every key then counts as missing.
            if (bundle == null) {
                bundle = new Bundle();
            }
            if (cmsId == null) {
                String cmsIdValue = bundle.getString("sscore.cms_id");
                // A missing or blank cms id leaves cmsId null, so getCmsId throws later unless it
                // is set some other way.
                if (cmsIdValue != null && !StringsKt.isBlank(cmsIdValue)) {
                    cmsId = cmsIdValue;
                }
            }
            if (storeAppId == null) {
                String storeAppIdValue = bundle.getString("sscore.store_app_id");
                // For example, a missing value or "  " falls back to the package name.
                if (storeAppIdValue == null || StringsKt.isBlank(storeAppIdValue)) {
                    String packageName = application.getPackageName();
                    Intrinsics.checkNotNullExpressionValue(packageName, "application.packageName");
                    storeAppIdValue = packageName;
                }
                storeAppId = storeAppIdValue;
            }
            if (ssVariant == null) {
                // DisplayUtils.isTablet returns true for a diagonal of 6.9 inches or more, which
                // gives "tablet".
                ssVariant = DisplayUtils.isTablet(application) ? "tablet" : "phone";
            }
            // Only the first call through initGuard runs start-up; repeated init calls still fill
            // any null fields but skip this step.
            initGuard.runOnce(new AppInitAction(application, AppInitAction.KIND_INIT_CORE));
        } catch (Throwable thrown) {
            // The original throwable, including NameNotFoundException, propagates unwrapped.
            throw rethrow(thrown);
        }
    }

    public static void markInitialized() {
        initialized = true;
    }

    public static void markReady() {
        ready = true;
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked at runtime. Because T can be inferred as an
        // unchecked type, callers need no throws clause, and the return type lets them write throw
        // rethrow(t).
        throw (T) thrown;
    }
}
