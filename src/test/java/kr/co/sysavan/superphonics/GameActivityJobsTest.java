/*
 * Runs GameActivity in a fresh app process per test and checks how it answers the game's messages.
 * At start it applies the ad configuration; afterwards the interstitial helper loads and shows ads
 * and reports the outcome, remote config values are sent to the game, and deep links are
 * forwarded. Every message to the game passes through the replaced glThread, which records it as
 * key=value in toGame instead of running it, so each test asserts on that list. start is the
 * shared step: the activity is created, started and resumed, then the main looper is idled so
 * posted start-up work has run.
 */
package kr.co.sysavan.superphonics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Lifecycle;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.internal.client.MobileAdsSettings;
import com.google.android.gms.internal.ads.InterstitialAdImpl;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.List;

import kr.co.sysavan.cocos2dx.common.HostClientProxy;
import kr.co.sysavan.testing.AppProcessRunner;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(AppProcessRunner.class)
// A JVM binds a native library to one class loader, and each test is a process of its own here:
// the tests leave GameActivity's System.loadLibrary to Robolectric (a no-op); the start command loads it.
@Config(instrumentedPackages = "kr.co.sysavan.superphonics")
public class GameActivityJobsTest {
    /** What went to the game through the GL thread (the stand-in game runs nothing). */
    private final List<String> toGame = new ArrayList<>();

    @Before
    public void setUp() {
        // The cast assumes that only messages to the game are posted; any other event would fail
        // with ClassCastException.
        Cocos2dxActivity.glThread = event -> {
            HostClientProxy.MessageToClient message = (HostClientProxy.MessageToClient) event;
            toGame.add(message.key + "=" + message.value);
        };
    }

    private ActivityController<GameActivity> start() {
        // setup takes the activity through create, start and resume, and idling afterwards runs
        // what those steps posted to the main looper.
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    @Test
    public void startAppliesTheAdConfigurationAndRunsTheStartUpCoroutine() {
        // The manifest's application ran its start: Firebase, configuration, membership.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        // These hold before any activity starts, so they come from the application's own start.
        assertNotNull(FirebaseApp.getInstance());
        assertEquals(kr.co.sysavan.pinkfongid.membership.data.Market.GOOGLE_PLAY, kr.co.sysavan.pinkfongid.membership.data.Market.current);
        assertNotNull(membership.MembershipHolder.INSTANCE.getUseCase());
        GameActivity activity = start().get();
        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
        // The resumed activity is the one that Cocos2dxActivity hands out as current.
        assertSame(activity, Cocos2dxActivity.getActivity());
        RequestConfiguration config = MobileAdsSettings.getInstance().requestConfiguration;
        // Child-directed treatment is forced on, and the two listed test devices are registered.
        assertEquals(1, config.tagForChildDirectedTreatment);
        assertEquals(List.of("688976BDC7BF3A7864425C77DB082F37", "31A074D2AF44E733E74F3C02B5C1CFF8"), config.testDeviceIds);
        // These are set by the start-up work once the main looper has been idled; the free item
        // count is 2.
        assertEquals(Boolean.TRUE, activity.stateHolder.getValue());
        assertEquals(2, activity.itemCounts.get("free_item_count"));
    }

    @Test
    public void outOfRangeAdSettingsFallBack() {
        // Preset values outside the accepted ranges: after start, child-directed becomes 1,
        // under-age falls back to -1 and the unknown rating X becomes null.
        MobileAdsSettings.getInstance().requestConfiguration = new RequestConfiguration(7, 5, "X", new ArrayList(), RequestConfiguration.PublisherPrivacyPersonalizationState.DEFAULT);
        start();
        RequestConfiguration config = MobileAdsSettings.getInstance().requestConfiguration;
        assertEquals(1, config.tagForChildDirectedTreatment);
        assertEquals(-1, config.tagForUnderAgeOfConsent);
        assertNull(config.maxAdContentRating);
        // Valid values survive a second start: under-age 1 and the PG rating are kept.
        MobileAdsSettings.getInstance().requestConfiguration = new RequestConfiguration(0, 1, "PG", new ArrayList(), RequestConfiguration.PublisherPrivacyPersonalizationState.DEFAULT);
        start();
        config = MobileAdsSettings.getInstance().requestConfiguration;
        assertEquals(1, config.tagForUnderAgeOfConsent);
        assertEquals("PG", config.maxAdContentRating);
    }

    @Test
    public void showInterstitialWithNoAdStartsALoadAndReportsNotPreloaded() {
        GameActivity activity = start().get();
        // With no ad loaded, the reply is immediate and a load begins; after idling, the load has
        // ended without an ad, so isLoading is false and interstitialAd stays null.
        HostClientProxy.onMessageFromClient("showInterstitial", "");
        assertEquals(List.of("showInterstitial=FailNotPreloaded"), toGame);
        assertTrue(activity.admobHelper.isLoading);
        ShadowLooper.idleMainLooper();
        assertFalse(activity.admobHelper.isLoading);
        assertNull(activity.admobHelper.interstitialAd);
    }

    @Test
    public void aLoadedAdIsShownOnceAndItsEndGoesToTheGame() {
        GameActivity activity = start().get();
        List<Object> callbacks = new ArrayList<>();
        List<Activity> shownOn = new ArrayList<>();
        // An ad that only records the activity it is shown on.
        InterstitialAdImpl ad = new InterstitialAdImpl() {
            @Override
            public void show(Activity on) {
                shownOn.add(on);
            }
        };
        // The ad manager's callback is captured instead of run, so the dismissal can be triggered
        // by hand.
        ad.adManager = callback -> callbacks.add(callback.callback);
        activity.admobHelper.interstitialAd = ad;
        activity.onMessageFromClient("showInterstitial", null);
        // The second request finds no ad to show: the ad is shown once, and the game gets
        // FailNotPreloaded for the second request.
        activity.onMessageFromClient("showInterstitial", null);
        assertEquals(List.of(activity), shownOn);
        assertEquals(List.of("showInterstitial=FailNotPreloaded"), toGame);
        ((app.ads.FullScreenAdCallback) callbacks.get(0)).onAdDismissedFullScreenContent();
        assertEquals(List.of("showInterstitial=FailNotPreloaded", "showInterstitial=Shown"), toGame);
        assertFalse(activity.admobHelper.isShowing);
    }

    @Test
    public void showingAdTurnsAwayASecondRequestAndEarlyMessageThrows() {
        GameActivity activity = start().get();
        activity.admobHelper.interstitialAd = new InterstitialAdImpl() {
            @Override
            public void show(Activity on) {
            }
        };
        // With isShowing already set, a request is refused with FailAlreadyShowing even though an
        // ad is present.
        activity.admobHelper.isShowing = true;
        activity.onMessageFromClient("showInterstitial", null);
        assertEquals(List.of("showInterstitial=FailAlreadyShowing"), toGame);
        // The activity is built but never created, so handling the message fails with
        // UninitializedPropertyAccessException, which Kotlin throws when a lateinit property is
        // read before it is set.
        GameActivity notCreated = Robolectric.buildActivity(GameActivity.class).get();
        assertThrows(kotlin.UninitializedPropertyAccessException.class, () -> notCreated.onMessageFromClient("preloadInterstitial", null));
    }

    @Test
    public void preloadInterstitialStartsOneLoad() {
        GameActivity activity = start().get();
        // A preload starts a load and sends nothing to the game.
        HostClientProxy.onMessageFromClient("preloadInterstitial", "");
        assertTrue(activity.admobHelper.isLoading);
        ShadowLooper.idleMainLooper();
        assertFalse(activity.admobHelper.isLoading);
        assertTrue(toGame.isEmpty());
    }

    @Test
    public void moreAppsEnteredPreloadsAnInterstitial() {
        GameActivity activity = start().get();
        // The first message starts a load that ends without filling once the looper idles; the
        // second then starts a new one, seen as isLoading before any further idle.
        HostClientProxy.onMessageFromClient("_moreapps_entered", "");
        ShadowLooper.idleMainLooper();
        // the stand-in never fills, so the load it started has already ended
        assertFalse(activity.admobHelper.isLoading);
        HostClientProxy.onMessageFromClient("_moreapps_entered", "");
        assertTrue(activity.admobHelper.isLoading);
    }

    @Test
    public void fetchRemoteConfigSendsTheItemCounts() throws Exception {
        start();
        // The reply is one message whose value, after the key and "=", is a JSON object of counts:
        // free_item_count and ad_show_condition_for_click_count, both 2 here.
        HostClientProxy.onMessageFromClient("fetchRemoteConfig", "");
        ShadowLooper.idleMainLooper();
        assertEquals(1, toGame.size());
        assertTrue(toGame.get(0).startsWith("fetchRemoteConfig="));
        JSONObject values = new JSONObject(toGame.get(0).substring("fetchRemoteConfig=".length()));
        assertEquals(2, values.getInt("free_item_count"));
        assertEquals(2, values.getInt("ad_show_condition_for_click_count"));
    }

    @Test
    public void purchaseOpenDeepLinkGoesToTheGameAndOtherActionsDoNot() {
        ActivityController<GameActivity> controller = start();
        // A link with another action or with no action sends nothing; only action=PurchaseOpen is
        // forwarded, in lower case as purchaseopen.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("superphonics://open?action=other")));
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("superphonics://open")));
        assertTrue(toGame.isEmpty());
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("superphonics://open?action=PurchaseOpen")));
        assertEquals(List.of("action=purchaseopen"), toGame);
    }
}
