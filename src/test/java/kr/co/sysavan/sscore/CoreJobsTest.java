/*
 * Tests the core services the SDK sets up in the app process: configuration read from manifest
 * meta-data, the current-activity tracker, network state, the device id, the content provider that
 * shares preferences and files, signer checks for sibling packages, launch counting, app
 * properties, store links, logging and two small coroutine helpers. Most of these are process-wide
 * statics and singletons, so tests reset them first (clearing the udid, nulling config fields) or
 * restore them in finally. Suspend functions run to completion through TestSupport.block, and
 * asynchronous effects are polled with waitFor.
 */
package kr.co.sysavan.sscore;

import static kr.co.sysavan.testing.TestSupport.block;
import static kr.co.sysavan.testing.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.datastore.preferences.core.Preferences;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import kr.co.sysavan.testing.AppProcessRunner;
import kr.co.sysavan.testing.SiblingApps;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

@RunWith(AppProcessRunner.class)
public class CoreJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void configurationComesFromMetaDataAtStartUp() {
        // These values are read from the test manifest's meta-data at startup; the variant must be
        // one of the two strings.
        assertEquals("superphonics_google", SSConfig.getCmsId());
        assertEquals(app.getPackageName(), SSConfig.storeAppId);
        assertTrue(SSConfig.getSsVariant().equals("phone") || SSConfig.getSsVariant().equals("tablet"));
        assertSame(app, AppContext.getApplication());
    }

    // A manifest without meta-data: the store id and variant still get their defaults.
    @Test
    public void configurationWithoutMetaDataFallsBackToDefaults() {
        // Removes the meta-data and clears the statics, then runs init again so the fallback path
        // is taken; storeAppId falls back to the package name.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = null;
        SSConfig.cmsId = null;
        SSConfig.storeAppId = null;
        SSConfig.init(app);
        assertEquals(app.getPackageName(), SSConfig.storeAppId);
    }

    @Test
    public void quitRunsListenersAndFinishesTheCurrentActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object> seen = new ArrayList<>();
        Function1<Object, Object> listener = kill -> seen.add(kill);
        SSConfig.listeners.add(listener);
        try {
            // Kotlin's $default bridge: mask 1 leaves the first parameter at its default, and the
            // listeners receive false.
            SSConfig.finishApp$default(null, false, 1);
        } finally {
            // Removed in finally because listeners is a shared static list.
            SSConfig.listeners.remove(listener);
        }
        assertEquals(List.of(false), seen);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void currentActivityFollowsTheLifecycle() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        // The tracker exposes the same activity directly and through activityFlow.
        assertSame(controller.get(), ActivityTracker.getCurrentActivity());
        assertSame(controller.get(), ActivityTracker.activityFlow.getValue());
        // Once destroyed, the activity is no longer current and the tracker reports null.
        controller.pause().stop().destroy();
        assertNull(ActivityTracker.getCurrentActivity());
    }

    @Test
    public void networkStateFollowsTheDefaultNetworkCallback() throws Exception {
        // Starting an activity lets the process observer register the callback; idling the looper
        // delivers that start.
        Robolectric.buildActivity(Activity.class).setup();
        ShadowLooper.idleMainLooper();
        assertNotNull("the process observer registers the callback on start", NetworkState.networkCallback);
        // INTERNET, VALIDATED and NOT_SUSPENDED together count as connected; INTERNET alone does
        // not, as the check below shows.
        NetworkState.networkCallback.onCapabilitiesChanged(null, validated());
        waitFor(NetworkState::isConnected);
        NetworkCapabilities unvalidated = ShadowNetworkCapabilities.newInstance();
        shadowOf(unvalidated).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        assertFalse(NetworkState.hasRequiredCapabilities(unvalidated));
        NetworkState.networkCallback.onLost(null);
        waitFor(() -> !NetworkState.isConnected());
    }

    private static NetworkCapabilities validated() {
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED);
        return validated;
    }

    // A process pause and resume without a stop (a system dialog over the game) leaves the callback registered.
    @Test
    public void networkChangesStillArriveAfterAPauseAndResume() throws Exception {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        controller.pause();
        // One second of idling while paused lets delayed work posted on pause run before the
        // resume.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        controller.resume();
        ShadowLooper.idleMainLooper();
        // Every registered callback gets the validated capabilities, so the test passes whichever
        // one NetworkState registered.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(app.getSystemService(ConnectivityManager.class)).getNetworkCallbacks()) {
            callback.onCapabilitiesChanged(null, validated());
        }
        waitFor(NetworkState::isConnected);
    }

    @Test
    public void deviceIdIsStoredAndReadBackAfterARestart() throws Exception {
        // An empty udid makes getUdid load or create one instead of returning a cached value.
        UdidProvider.INSTANCE.setUdid("");
        String udid = (String) block((scope, c) -> UdidProvider.INSTANCE.getUdid((kotlin.coroutines.Continuation) c));
        assertTrue(UdidProvider.isValidUdid(udid));
        // The new id is saved under SSUDID.ssudid in the default preferences, and also in the
        // sspatcheruid file checked below.
        assertEquals(udid, PreferenceManager.getDefaultSharedPreferences(app).getString("SSUDID.ssudid", null));
        // Cleared again to show that the next call reads the stored id back rather than creating a
        // new one.
        UdidProvider.INSTANCE.setUdid("");
        assertEquals(udid, block((scope, c) -> UdidProvider.INSTANCE.getUdid((kotlin.coroutines.Continuation) c)));
        assertEquals(udid, ioutil.FileTextKt.readTextOrNull(new File(app.getFilesDir(), "sysavan/.common/sspatcheruid")));
        assertFalse(UdidProvider.isValidUdid("a b"));
        assertFalse(UdidProvider.isValidUdid(""));
    }

    @Test
    public void dataProviderSharesStringPreferencesAndFiles() throws Exception {
        // An int is stored as well, to show that the provider exposes only string values.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("shared.key", "v1").putInt("number", 3).commit();
        String base = "content://" + app.getPackageName() + ".ssipdp/";
        // The key-value table lists each string pair with the key in column 0 and the value in
        // column 1; the int key never appears.
        try (Cursor all = app.getContentResolver().query(Uri.parse(base + "ss_keyvalue_v1"), null, null, null, null)) {
            boolean found = false;
            while (all.moveToNext()) {
                found |= all.getString(0).equals("shared.key") && all.getString(1).equals("v1");
                assertFalse(all.getString(0).equals("number"));
            }
            assertTrue(found);
        }
        try (Cursor one = app.getContentResolver().query(Uri.parse(base + "ss_keyvalue_v1/shared.key"), null, null, null, null)) {
            assertTrue(one.moveToFirst());
            assertEquals("v1", one.getString(1));
        }
        // A missing key gives an empty cursor, while an unknown path gives no cursor at all.
        try (Cursor none = app.getContentResolver().query(Uri.parse(base + "ss_keyvalue_v1/missing"), null, null, null, null)) {
            assertEquals(0, none.getCount());
        }
        assertNull(app.getContentResolver().query(Uri.parse(base + "other"), null, null, null, null));
        assertEquals("application/octet-stream", app.getContentResolver().getType(Uri.parse(base + "ss_sharedfile_v1/x.unknownext")));

        // Files are shared from the common folder only.
        File shared = new File(app.getFilesDir(), "sysavan/.common/shared.txt");
        shared.getParentFile().mkdirs();
        Files.write(shared.toPath(), "common".getBytes());
        // (not closed: the host's descriptor close needs java.io opened to it)
        assertEquals(6, app.getContentResolver().openFileDescriptor(Uri.parse(base + "ss_sharedfile_v1" + shared.getAbsolutePath()), "r").getStatSize());
        // The shared file above reports 6 bytes, the length of "common"; a file outside the common
        // folder is refused with FileNotFoundException even though it exists.
        File secret = new File(app.getFilesDir(), "private.txt");
        Files.write(secret.toPath(), "private".getBytes());
        assertThrows(FileNotFoundException.class, () -> app.getContentResolver().openFileDescriptor(Uri.parse(base + "ss_sharedfile_v1" + secret.getAbsolutePath()), "r"));
    }

    @Test
    public void siblingValuesComeOnlyFromTrustedPackages() throws Exception {
        // With no matching sibling installed, the test-mode flag reads false.
        assertEquals(Boolean.FALSE, block(new ReadTestModeFlag(null)));
        SiblingApps.VALUES.put("SSUDID.ssudid", "sibling-udid-1");
        SiblingApps.VALUES.put("TESTMODE.testmode", "true");
        // The app gets a signer; only a package signed by the same value is returned, so the
        // stranger is left out and the sibling is found.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signingInfo = SiblingApps.signedBy("0a0b");
        SiblingApps.install("kr.co.sysavan.stranger", SiblingApps.signedBy("0c0d"));
        assertEquals(0, SsShareHelper.getPackagesByIntentAction("kr.co.sysavan.action.SSIPDP").size());
        SiblingApps.install("kr.co.sysavan.sibling", SiblingApps.signedBy("0a0b"));
        assertEquals(Set.of("kr.co.sysavan.sibling"), SsShareHelper.getPackagesByIntentAction("kr.co.sysavan.action.SSIPDP"));
        // Once the matching sibling exists, its TESTMODE.testmode value "true" is read.
        assertEquals(Boolean.TRUE, block(new ReadTestModeFlag(null)));
        // A new device id is taken from the trusted sibling.
        assertEquals("sibling-udid-1", block((scope, c) -> UdidProvider.INSTANCE.getUdid((kotlin.coroutines.Continuation) c)));
    }

    @Test
    public void launchStatisticsCountLaunchesAndDays() throws Exception {
        block((scope, c) -> AppLaunchTracker.INSTANCE.onAppLaunched((kotlin.coroutines.Continuation) c));
        // Read after the first launch so the comparison does not depend on counts left by earlier
        // tests.
        int total = AppLaunchTracker.INSTANCE.<Integer>readValue(AppLaunchTracker.totalLaunchCountKey);
        int daily = AppLaunchTracker.INSTANCE.<Integer>readValue(AppLaunchTracker.dailyLaunchCountKey);
        // A second launch on the same day raises the total by one and leaves the day count
        // unchanged.
        block((scope, c) -> AppLaunchTracker.INSTANCE.onAppLaunched((kotlin.coroutines.Continuation) c));
        assertEquals(total + 1, (int) AppLaunchTracker.INSTANCE.<Integer>readValue(AppLaunchTracker.totalLaunchCountKey));
        assertEquals(daily, (int) AppLaunchTracker.INSTANCE.<Integer>readValue(AppLaunchTracker.dailyLaunchCountKey));
        assertNotNull(AppLaunchTracker.INSTANCE.<Long>readValue(AppLaunchTracker.firstLaunchTimeKey));
    }

    @Test
    public void appPropertiesAreCaseInsensitive() {
        AppProperties.setAppProperty("evt_");
        assertEquals("evt_", AppProperties.getAppProperty("SSPATCHER_LINKED_POPUP_EVENT_ID_PREFIX", "none"));
        // A key that holds no value returns the given default.
        assertEquals("none", AppProperties.getAppProperty("paid_user", "none"));

        List<Object> changes = new ArrayList<>();
        Function2<Object, Object, Object> listener = (value, previous) -> changes.add(previous + ">" + value);
        AppProperties.listeners.add(listener);
        AppProperties.setAppProperty("evt_2");
        // Setting the same value again does not notify, so one change is recorded, formatted as
        // previous>value.
        AppProperties.setAppProperty("evt_2");
        assertEquals(List.of("evt_>evt_2"), changes);
    }

    @Test
    public void storePageOpensTheStoreOfTheCmsId() {
        // marketForId maps cms ids to store objects, and the current market is the one for this
        // app's cms id.
        assertSame(PlayStore.INSTANCE, StoreLauncher.currentMarket());
        assertSame(AmazonStore.INSTANCE, StoreLauncher.marketForId("game_amazon"));
        assertEquals("onestore", StoreLauncher.marketForId("game_onestore").alias);
        // The Play page opens in the com.android.vending package at the details URL; an unknown
        // store returns false.
        assertTrue(StoreLauncher.openMarketPage(PlayStore.INSTANCE, "kr.co.x", false, null));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.android.vending", started.getPackage());
        assertEquals("https://play.google.com/store/apps/details?id=kr.co.x", started.getDataString());
        assertFalse(StoreLauncher.openMarketPage(new UnknownStore("x"), "kr.co.x", true, null));
    }

    @Test
    public void toHttpsLeavesTheVendorsContentHostOnHttp() {
        // http URLs are upgraded to https, except for the vendor content host, which stays as
        // given.
        assertEquals("https://a.example/p", DisplayUtils.toHttps("http://a.example/p"));
        assertEquals("http://content.vendor.example/p", DisplayUtils.toHttps("http://content.vendor.example/p"));
    }

    @Test
    public void toastShowsTheMessage() throws Exception {
        // ShowShortToast is the coroutine body, launched on the main dispatcher from the app scope
        // with a null continuation.
        BuildersKt.launch(AppContext.scope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ShowShortToast("hello", null));
        waitFor(() -> "hello".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void delayedTaskKeepsOnlyTheLastCall() throws Exception {
        DelayedTaskRunner runner = new DelayedTaskRunner(AppContext.scope);
        AtomicInteger calls = new AtomicInteger();
        kotlin.jvm.functions.Function1<Object, Object> first = c -> calls.addAndGet(1);
        kotlin.jvm.functions.Function1<Object, Object> second = c -> calls.addAndGet(10);
        // The second call replaces the pending first one: the first adds 1 and the second adds 10,
        // so a total of exactly 10 means only the second ran. The extra 300 ms sleep passes the
        // first call's 200 ms delay, showing it never fires afterwards.
        DelayedTaskRunner.launchDelayed(runner, 200L, first);
        DelayedTaskRunner.launchDelayed(runner, 200L, second);
        waitFor(() -> calls.get() == 10);
        Thread.sleep(300);
        assertEquals(10, calls.get());
    }

    @Test
    public void loggingHonoursLevelAndSwitch() {
        SsLogger logger = SsLogger.Companion.create(spec -> {
            spec.setTag("CoreJobsTest");
            return kotlin.Unit.INSTANCE;
        });
        ShadowLog.clear();
        // Info level hides debug and passes warnings, and a disabled logger drops even errors; the
        // level is global, so it is reset in finally.
        CoreLogger.globalLevel = LogCategory.Info;
        try {
            logger.d("hidden");
            logger.warning("shown");
            logger.enabled = false;
            logger.error("off", null);
        } finally {
            CoreLogger.globalLevel = null;
        }
        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag("CoreJobsTest");
        assertEquals(1, items.size());
        assertEquals(Log.WARN, items.get(0).type);
        // Creating a logger registers it in CoreLogger.loggers under its tag.
        assertSame(logger, CoreLogger.loggers.get("CoreJobsTest"));
    }
}
