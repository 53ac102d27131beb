/*
 * Drives one app start under the test runner and reports to standard output instead of asserting,
 * so it passes whatever the app does unless something throws.
 */
package kr.co.sysavan.superphonics;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.internal.client.MobileAdsSettings;

import kr.co.sysavan.cocos2dx.common.HostClientProxy;
import kr.co.sysavan.sscore.SSConfig;
import kr.co.sysavan.testing.AppProcessRunner;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (README): starts the app as its host does (the manifest's application, then
 * its launcher activity created, started and resumed) and prints what the app did. It then sends
 * the client messages that the native game sends, and prints what goes back to the game.
 */
@RunWith(AppProcessRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName() + ", cms id " + SSConfig.getCmsId());
        // No GL thread exists here, so each event runs at once on the caller's thread, printed
        // first when it is a message to the game.
        Cocos2dxActivity.glThread = event -> {
            if (event instanceof HostClientProxy.MessageToClient) {
                HostClientProxy.MessageToClient message = (HostClientProxy.MessageToClient) event;
                System.out.println("  to the game: " + message.key + " = " + message.value);
            }
            event.run();
        };
        // The launcher activity is taken from the manifest's launch intent, as the host would take
        // it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String name = launch.getComponent().getClassName();
        Class<? extends Activity> launcher;
        try {
            launcher = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("launcher activity " + name + " is not in the build yet");
            return;
        }
        // The activity receives the launch intent itself, and setup takes it through create, start
        // and resume; idling the main looper then runs the work it posted.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        ShadowLooper.idleMainLooper();
        System.out.println("launcher activity: " + name + ", " + ((LifecycleOwner) activity).getLifecycle().getCurrentState());
        // Reads back the ad request configuration that the start left in place.
        RequestConfiguration ads = MobileAdsSettings.getInstance().requestConfiguration;
        System.out.println("ad configuration: child-directed " + ads.tagForChildDirectedTreatment + ", under-age " + ads.tagForUnderAgeOfConsent + ", max rating " + ads.maxAdContentRating + ", test devices " + ads.testDeviceIds);
        // The main looper is idled after each message, so replies posted there are printed before
        // the next message goes out.
        for (String key : new String[]{"fetchRemoteConfig", "preloadInterstitial", "showInterstitial", "_moreapps_entered"}) {
            System.out.println("from the game: " + key);
            HostClientProxy.onMessageFromClient(key, "");
            ShadowLooper.idleMainLooper();
        }
    }
}
