/*
 * Cocos2d-x game activity, fixed to landscape, that adds interstitial ads, Firebase Remote Config
 * access and intent handling. onCreate builds the InterstitialAdManager, rebuilds the Mobile Ads
 * request configuration from the current one, initializes Mobile Ads and launches
 * OnCreateCoroutine. String messages from the game client then drive onMessageFromClient, which
 * shows or preloads interstitials through admobHelper and launches coroutines for other keys.
 * onNewIntent passes a purchase-open action from the intent's URI to the client.
 */
package kr.co.sysavan.superphonics;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.lifecycle.LifecycleOwnerKt;

import app.push.AppInitAction;
import app.push.ConfigProvider;

import callbacks.AdResultCallback;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.internal.client.AdManagerBinder;
import com.google.android.gms.ads.internal.client.FullScreenContentCallbackWrapper;
import com.google.android.gms.ads.internal.client.MobileAdsSettingManagerBinder;
import com.google.android.gms.ads.internal.client.MobileAdsSettings;
import com.google.android.gms.ads.internal.client.RequestConfigurationParcel;
import com.google.android.gms.ads.internal.util.client.AdClientLog;
import com.google.android.gms.internal.ads.InterstitialAdImpl;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import game.AdShowResult;
import game.FetchRemoteConfigCoroutine;
import app.ads.FullScreenAdCallback;
import app.ads.InterstitialAdManager;
import game.MoreAppsEnteredCoroutine;
import game.OnCreateCoroutine;
import app.ads.InterstitialResultSender;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kr.co.sysavan.cocos2dx.common.HostClientProxy;
import kr.co.sysavan.cocos2dx.common.SSGameLibActivity;
import kr.co.sysavan.sscore.SsLogger;


import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;


import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;


public final class GameActivity extends SSGameLibActivity {
    public static final SsLogger LOGGER = SsLogger.Companion.getLogger((Function1) AppInitAction.LOGGER_SETUP_SECONDARY);
    public InterstitialAdManager admobHelper;
    public final Lazy lazyRemoteConfig = LazyKt.lazy(ConfigProvider.REMOTE_CONFIG);
    /**
     * Both counts start at 2 in a mutable map.
     */
    public final Map itemCounts = MapsKt.mutableMapOf(new Pair("free_item_count", 2), new Pair("ad_show_condition_for_click_count", 2));
    /**
     * Starts as Boolean.FALSE; the flow is typed Object, so it can hold any value.
     */
    public final MutableStateFlow<Object> stateHolder;

    public GameActivity() {
        super(false, 0L);
        stateHolder = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InterstitialAdManager adManager = new InterstitialAdManager(this);
        // Because this list is then non-empty, these two ids replace the current configuration's
        // test ids below.
        adManager.testDeviceIds.addAll(CollectionsKt.listOf("688976BDC7BF3A7864425C77DB082F37", "31A074D2AF44E733E74F3C02B5C1CFF8"));
        this.admobHelper = adManager;
        RequestConfiguration current = MobileAdsSettings.getInstance().requestConfiguration;
        List testDeviceIds = new ArrayList();
        RequestConfiguration.PublisherPrivacyPersonalizationState personalizationState = RequestConfiguration.PublisherPrivacyPersonalizationState.DEFAULT;
        int tagForChildDirectedTreatment = current.tagForChildDirectedTreatment;
        // This value is only checked and warned about; the configuration built below always sets
        // child-directed treatment to 1.
        if (tagForChildDirectedTreatment != -1 && tagForChildDirectedTreatment != 0 && tagForChildDirectedTreatment != 1) {
            AdClientLog.warn("Invalid value passed to setTagForChildDirectedTreatment: " + tagForChildDirectedTreatment);
        }
        int tagForUnderAgeOfConsent = current.tagForUnderAgeOfConsent;
        // An invalid value is replaced with -1; for example, 5 logs a warning and becomes -1.
        if (tagForUnderAgeOfConsent != -1 && tagForUnderAgeOfConsent != 0 && tagForUnderAgeOfConsent != 1) {
            AdClientLog.warn("Invalid value passed to setTagForUnderAgeOfConsent: " + tagForUnderAgeOfConsent);
            tagForUnderAgeOfConsent = -1;
        }
        String maxAdContentRating = current.maxAdContentRating;
        // Null or empty becomes null; otherwise only G, PG, T and MA are kept, so "R" logs a
        // warning and becomes null.
        if (!(maxAdContentRating == null || "".equals(maxAdContentRating))) {
            if (!"G".equals(maxAdContentRating) && !"PG".equals(maxAdContentRating) && !"T".equals(maxAdContentRating) && !"MA".equals(maxAdContentRating)) {
                AdClientLog.warn("Invalid value passed to setMaxAdContentRating: " + maxAdContentRating);
                maxAdContentRating = null;
            }
        } else {
            maxAdContentRating = null;
        }
        // The manager's list replaces the current ids rather than adding to them, so here the
        // result is exactly the two ids added above.
        List currentTestDeviceIds = current.testDeviceIds;
        testDeviceIds.clear();
        if (currentTestDeviceIds != null) {
            testDeviceIds.addAll(currentTestDeviceIds);
        }
        if (!adManager.testDeviceIds.isEmpty()) {
            List managerTestDeviceIds = CollectionsKt.toList(adManager.testDeviceIds);
            testDeviceIds.clear();
            testDeviceIds.addAll(managerTestDeviceIds);
        }
        // Personalization state stays DEFAULT.
        RequestConfiguration configuration = new RequestConfiguration(1, tagForUnderAgeOfConsent, maxAdContentRating, testDeviceIds, personalizationState);
        MobileAdsSettings settings = MobileAdsSettings.getInstance();
        // The swap happens under the settings' lock. The new configuration is pushed only when a
        // client exists and the child-directed or under-age value changed. For example, a previous
        // (1, 0) with a new under-age value of 0 pushes nothing.
        synchronized (settings.lock) {
            RequestConfiguration previous = settings.requestConfiguration;
            settings.requestConfiguration = configuration;
            MobileAdsSettingManagerBinder settingManager = settings.settingManager;
            if (settingManager != null && (previous.tagForChildDirectedTreatment != 1 || previous.tagForUnderAgeOfConsent != tagForUnderAgeOfConsent)) {
                try {
                    settingManager.setRequestConfiguration(new RequestConfigurationParcel(configuration));
                } catch (RemoteException e) {
                    AdClientLog.error("Unable to set request configuration parcel.", e);
                }
            }
        }
        MobileAds.initialize(adManager.activity);
        // The coroutine runs in the activity's lifecycle scope, so it is cancelled when the
        // activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnCreateCoroutine(this));
    }

    /**
     * The base class sees every message first; unknown keys end here with no action.
     */
    @Override
    public final void onMessageFromClient(String key, String data) {
        Intrinsics.checkNotNullParameter(key, "key");
        super.onMessageFromClient(key, data);
        switch (key) {
            case "showInterstitial":
                InterstitialAdManager interstitialAdManager = this.admobHelper;
                // admobHelper is set in onCreate; a message that arrives earlier throws
                // UninitializedPropertyAccessException.
                if (interstitialAdManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("admobHelper");
                }
                InterstitialResultSender resultSender = new InterstitialResultSender(this);
                InterstitialAd ad = interstitialAdManager.interstitialAd;
                AdShowResult result;
                // With no loaded ad, a load starts unless one is already running, and the client
                // gets FailNotPreloaded at once.
                if (ad == null) {
                    if (!interstitialAdManager.isLoading) {
                        interstitialAdManager.loadIfNeeded();
                    }
                    result = AdShowResult.FailNotPreloaded;
                } else if (interstitialAdManager.isShowing) {
                    result = AdShowResult.FailAlreadyShowing;
                } else {
                    // Clearing the ad means each loaded ad is shown once, and a request during
                    // display takes the ad == null branch and starts the next load.
                    interstitialAdManager.interstitialAd = null;
                    interstitialAdManager.isShowing = true;
                    FullScreenAdCallback adCallback = new FullScreenAdCallback(new AdResultCallback(interstitialAdManager, resultSender));
                    // The cast reaches the ad's AdManagerBinder so the callback can be attached
                    // directly.
                    InterstitialAdImpl adImpl = (InterstitialAdImpl) ad;
                    try {
                        AdManagerBinder adClient = adImpl.adManager;
                        if (adClient != null) {
                            // The callback is attached before show() so the result reaches
                            // resultSender.
                            adClient.setFullScreenContentCallback(new FullScreenContentCallbackWrapper(adCallback));
                        }
                    } catch (RemoteException e) {
                        AdClientLog.warn("#007 Could not call remote method.", e);
                    }
                    // Returns without sending a result; AdResultCallback later reports the outcome
                    // through resultSender.
                    ad.show(interstitialAdManager.activity);
                    return;
                }
                // Only the two failure results are sent synchronously here.
                resultSender.invoke(result);
                return;
            // Like showInterstitial, this throws if onCreate has not set admobHelper yet.
            case "preloadInterstitial":
                InterstitialAdManager preloadManager = this.admobHelper;
                if (preloadManager != null) {
                    preloadManager.loadIfNeeded();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("admobHelper");
                    throw null;
                }
            // Both coroutine keys launch in the lifecycle scope and return at once, without
            // waiting for the work.
            case "_moreapps_entered":
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MoreAppsEnteredCoroutine(this));
                return;
            case "fetchRemoteConfig":
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchRemoteConfigCoroutine(this));
                return;
            default:
                return;
        }
    }

    @Override
    public final Cocos2dxActivity.DesignedOrientation getDesignedOrientation() {
        // The game's designed orientation is landscape.
        return Cocos2dxActivity.DesignedOrientation.Landscape;
    }

    @Override
    public final JSONObject getEnvJson() {
        return super.getEnvJson();
    }

    public final FirebaseRemoteConfig getRemoteConfig() {
        return (FirebaseRemoteConfig) lazyRemoteConfig.getValue();
    }

    static {
        // Loads the cocos2dcpp native library when the class is first initialized, before any
        // instance exists.
        System.loadLibrary("cocos2dcpp");
    }

    /**
     * Only the "action" query parameter of the intent's data URI is read; for example,
     * "?action=PurchaseOpen" sends ("action", "purchaseopen").
     */
    @Override
    public final void onNewIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);
        // Any exception from reading the intent goes to ResultKt.createFailure and is not rethrown.
        try {
            // Without data or an "action" parameter, action stays null and nothing is sent.
            String action = null;
            Uri data = intent.getData();
            if (data != null) {
                action = data.getQueryParameter("action");
            }
            if (action != null) {
                // Only an action equal to "purchaseopen", case ignored, is forwarded to the client.
                if (!StringsKt.equals(action, "purchaseopen", true)) {
                    return;
                }
                HostClientProxy.sendMessageToClient("action", "purchaseopen");
            }
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
    }
}
