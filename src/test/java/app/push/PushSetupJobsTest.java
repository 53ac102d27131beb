/*
 * Covers push set-up: automatic start-up initialization versus the manual call, and token
 * registration against a local server. It also covers the badge and on/off switches and the
 * first-time permission and consent flow through the game's activity. answerLastRequest is the
 * shared step that answers the pending notification-permission request and lets the follow-up run.
 */
package app.push;

import static android.Manifest.permission.POST_NOTIFICATIONS;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kr.co.sysavan.SSGamePermission;
import kr.co.sysavan.SSGamePush;
import kr.co.sysavan.sscore.AppContext;
import kr.co.sysavan.sscore.SSConfig;
import kr.co.sysavan.sspush.SSPush$AndroidXStartUpInitializer;
import kr.co.sysavan.sspush.SSPushServiceFCM;
import kr.co.sysavan.testing.AppProcessRunner;
import kr.co.sysavan.testing.Game;
import push.PushSettings;
import pushserver.PushRegistrationServer;

@RunWith(AppProcessRunner.class)
public class PushSetupJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    // The auto path (startup initializer, opt-in by meta-data) and the manual path (MainApplication's call).
    @Test
    public void pushSetUpAutoAndManual() {
        // Counted before set-up, so the later check can show that set-up added a process lifecycle
        // observer.
        int observers = ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).getObserverCount();
        Bundle meta = AppContext.getAppMetaData();
        meta.putBoolean("sspush.auto_initialize", true);
        // With sspush.auto_initialize true, the start-up initializer builds PushHelper.config from
        // the app meta-data, including the API url.
        new SSPush$AndroidXStartUpInitializer().create(app);
        PushConfig auto = PushHelper.config;
        assertEquals("https://notify.example", auto.apiUrl);
        // A second initializer run keeps the same config object. A manual call is refused with
        // IllegalStateException while auto-initialize is on.
        new SSPush$AndroidXStartUpInitializer().create(app);
        assertSame(auto, PushHelper.config);
        assertThrows(IllegalStateException.class, () -> PushHelper.initializeManually(new PushConfig(true, 1)));

        meta.putBoolean("sspush.auto_initialize", false);
        // With the flag off, the manual call goes through even though a config exists, and
        // replaces it.
        PushHelper.initializeManually(new PushConfig(true, 1));
        assertNotSame(auto, PushHelper.config);
        assertTrue(PushHelper.config.autoShow);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertNotNull(manager.getNotificationChannel(app.getString(kr.co.sysavan.ssgamelib.R.string.sspush_default_notification_channel_id)));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).getObserverCount() > observers);
        // A second argument of 2 is refused with NullPointerException, while 1 is accepted
        // throughout these tests.
        assertThrows(NullPointerException.class, () -> new PushConfig(true, 2));
    }

    // A new token from the messaging host reaches the registration server with the consent state; an empty one is ignored.
    @Test
    public void newTokenIsRegistered() throws Exception {
        // Marks Google Play services as available for the token path.
        GoogleApiAvailability.getInstance().status = ConnectionResult.SUCCESS;
        try (PushRegistrationServer server = new PushRegistrationServer()) {
            // Points the API url at the local server before initializing, so the new config picks
            // it up.
            AppContext.getAppMetaData().putString("sspush.api_url", server.url());
            PushHelper.initializeManually(new PushConfig(true, 1));
            SSPushServiceFCM service = Robolectric.buildService(SSPushServiceFCM.class).create().get();
            service.onNewToken("tok-1");
            // Registration finishes asynchronously; the loop waits up to 100 × 100 ms, about ten
            // seconds, for the refresh time to become nonzero.
            for (int i = 0; i < 100 && PushPreferences.deviceTokenRefreshTime.get(0L) == 0L; i++) {
                Thread.sleep(100);
            }
            List<Map<String, String>> received = server.received;
            assertEquals(1, received.size());
            assertEquals("tok-1", received.get(0).get("token"));
            assertEquals("fcm", received.get(0).get("push_type"));
            // The consent state goes along with the token as the agreed field, here true.
            assertEquals("true", received.get(0).get("agreed"));

            service.onNewToken("");
            assertEquals("tok-1", PushPreferences.getString("fcm_device_token"));
        }
    }

    // The game sets the badge count and switches push on and off.
    @Test
    public void badgeAndPushSwitch() {
        SSGamePush.setBadgeCnt(5);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The badge broadcast is the last one sent, so only the final entry is checked.
        Intent badge = sent.get(sent.size() - 1);
        assertEquals("com.sec.intent.action.BADGE_COUNT_UPDATE", badge.getAction());
        assertEquals(5, badge.getIntExtra("badge_count", 0));
        assertEquals("kr.co.sysavan.superphonics.GameActivity", badge.getStringExtra("badge_count_class_name"));

        SSGamePush.registerPush();
        // Each default is the opposite of the expected value, so these checks pass only if
        // registerPush stored true and unregisterPush stored false.
        assertTrue(PushSettings.pushEnabled.get(false));
        SSGamePush.unregisterPush();
        assertEquals(false, PushSettings.pushEnabled.get(true));
    }

    private static PermissionsRequest answerLastRequest(Game game, int result) {
        // Idling first lets the queued permission request happen; idling after the answer lets the
        // follow-up, such as the consent dialog, run. The request is returned so tests can compare
        // identity.
        ShadowLooper.idleMainLooper();
        PermissionsRequest asked = shadowOf(game).getLastRequestedPermission();
        assertArrayEquals(new String[]{POST_NOTIFICATIONS}, asked.requestedPermissions);
        game.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{result});
        ShadowLooper.idleMainLooper();
        return asked;
    }

    // The game's first-time call asks for the notification permission, then (Korea, new install) for marketing consent, and stores the choice.
    @Test
    @Config(qualifiers = "ko-rKR")
    public void notificationPermissionThenMarketingConsent() {
        // A first-install time of now makes this a new install, which the consent step needs along
        // with the Korean locale.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime = System.currentTimeMillis();
        PushHelper.initializeManually(new PushConfig(true, 1));
        assertFalse(PushHelper.INSTANCE.isNotificationAllowed());
        Game game = Robolectric.buildActivity(Game.class).setup().get();
        SSGamePush.registerServiceAtFirstTime();
        // The shadow grants the permission before the answer is delivered, so a later permission
        // check agrees with the GRANTED result.
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS);
        answerLastRequest(game, PERMISSION_GRANTED);

        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(shadowOf(consent).isCancelable());
        // Accepting consent makes notifications allowed, records a consent time and shows a
        // second, confirmation dialog.
        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(PushHelper.INSTANCE.isNotificationAllowed());
        assertTrue(PushHelper.INSTANCE.getConsentTimeSeconds() > 0);
        AlertDialog confirmation = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(consent, confirmation);
        // The confirmation text is compared by its Korean ending only.
        assertTrue(shadowOf(confirmation).getMessage().toString().endsWith("동의하셨습니다."));
    }

    // A denied request shows no consent dialog and is not asked again in this process until the app is finished.
    @Test
    @Config(qualifiers = "ko-rKR")
    public void deniedPermissionIsAskedOncePerProcess() {
        PushHelper.initializeManually(new PushConfig(true, 1));
        Game game = Robolectric.buildActivity(Game.class).setup().get();
        SSGamePush.registerServiceAtFirstTime();
        PermissionsRequest asked = answerLastRequest(game, PERMISSION_DENIED);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        SSGamePush.registerServiceAtFirstTime();
        ShadowLooper.idleMainLooper();
        // The same request object as before means the second call asked nothing.
        assertSame(asked, shadowOf(game).getLastRequestedPermission());
        // finishApp resets the once-per-process state, so the next call asks again and a new
        // request appears.
        SSConfig.finishApp(null, false);
        SSGamePush.registerServiceAtFirstTime();
        assertNotSame(asked, answerLastRequest(game, PERMISSION_DENIED));
    }

    // The request-and-prompt-settings behavior asks, and after a denial offers the settings page.
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void requestAndPromptSettingsAsksThenOffersTheSettingsPage() {
        PushHelper.initializeManually(new PushConfig(true, 1));
        Game game = Robolectric.buildActivity(Game.class).setup().get();
        // The coroutine starts on the main dispatcher, so it runs while answerLastRequest idles
        // the main looper. Its result is read later through the Deferred.
        Deferred<?> granted = BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (Function2) (scope, cont) -> PushHelper.INSTANCE.requestPostNotificationPermission(game,
                        SSGamePermission.INSTANCE.getPermissionDelegate$ssgamelib_release().get(),
                        PermissionRequestBehavior.REQUEST_AND_PROMPT_SETTINGS, (Continuation) cont));
        answerLastRequest(game, PERMISSION_DENIED);
        // After the denial, a dialog offers the settings page; its negative button declines, and
        // the request then completes with false.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Boolean.FALSE, granted.getCompleted());
    }
}
