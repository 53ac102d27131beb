/*
 * Tests remote push handling under Robolectric: the click activity that reopens the game,
 * ConfigLoader's payload parsing, and SSPushServiceFCM turning messages into notifications.
 * Posting is filtered by the push switch and by a show cap shared with sibling apps signed alike.
 * Messages go in through deliver, and postedTitles reads back what the notification manager holds.
 */
package app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.SigningInfo;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashSet;
import java.util.Set;

import kr.co.sysavan.SSGamePush;
import kr.co.sysavan.sscore.AppProperties;
import kr.co.sysavan.sspush.SSPushNotificationClickedActivity;
import kr.co.sysavan.sspush.SSPushServiceFCM;
import kr.co.sysavan.testing.AppProcessRunner;
import kr.co.sysavan.testing.SiblingApps;
import support.ConfigLoader;

@RunWith(AppProcessRunner.class)
public class PushJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds the kind of intent the posted notifications carry: the raw payload under sspush_json
     * plus a campaign extra.
     */
    private static Intent click(String json) {
        return new Intent(RuntimeEnvironment.getApplication(), SSPushNotificationClickedActivity.class)
                .putExtra("sspush_json", json).putExtra("campaign", "c1");
    }

    // The click activity hands the click on (app opened with the push data, popup prefix kept) and closes.
    @Test
    public void notificationClickOpensTheAppAndCloses() {
        ActivityController<SSPushNotificationClickedActivity> controller =
                Robolectric.buildActivity(SSPushNotificationClickedActivity.class, click("{\"linkedPopupEventIdPrefix\":\"evt_7\"}")).create();
        // The activity finishes during onCreate, after starting the game activity with the
        // campaign extra passed through.
        assertTrue(controller.get().isFinishing());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("kr.co.sysavan.superphonics.GameActivity", opened.getComponent().getClassName());
        assertEquals("c1", opened.getStringExtra("campaign"));
        assertEquals("evt_7", AppProperties.getAppProperty("sspatcher_linked_popup_event_id_prefix", ""));

        // A re-delivered click is handled with its own intent, not the first one.
        controller.newIntent(click("{\"linkedPopupEventIdPrefix\":\"evt_8\"}"));
        // newIntent reaches the same activity instance through onNewIntent, so this value can only
        // come from reading the newer intent's payload.
        assertEquals("evt_8", AppProperties.getAppProperty("sspatcher_linked_popup_event_id_prefix", ""));
    }

    @Test
    public void pushPayloadParsing() {
        // Missing string fields become "", and the missing title is replaced by the application
        // label, so the expected title is computed the same way.
        PushExtInfo info = ConfigLoader.parsePushExtInfo("{\"badge_cnt\":3,\"msg\":\"hi\",\"max_show_cnt\":2}");
        assertEquals(3, info.badgeCount);
        assertEquals("hi", info.msg);
        assertEquals("", info.imgUrl);
        assertEquals(app.getApplicationInfo().loadLabel(app.getPackageManager()).toString(), info.title);
        assertNull(ConfigLoader.parsePushExtInfo("{not json"));
    }

    /** Hands a message to the messaging host's callback on a worker thread, as the host does, serving the main looper meanwhile. */
    private static void deliver(Bundle message) throws InterruptedException {
        SSPushServiceFCM service = Robolectric.buildService(SSPushServiceFCM.class).create().get();
        // onMessageReceived runs on its own thread, as the messaging host calls it. A bare join
        // would block the thread that runs main-looper tasks here, so the loop idles the looper
        // and waits 10 ms per pass until the worker ends.
        Thread host = new Thread(() -> service.onMessageReceived(new RemoteMessage(message)));
        host.start();
        while (host.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            host.join(10);
        }
    }

    private static Bundle message(String... keyValues) {
        Bundle bundle = new Bundle();
        // Keys and values alternate; an odd count throws ArrayIndexOutOfBoundsException on the
        // last key.
        for (int i = 0; i < keyValues.length; i += 2) {
            bundle.putString(keyValues[i], keyValues[i + 1]);
        }
        return bundle;
    }

    private Set<String> postedTitles() {
        // A set, so notifications sharing a title count once and their order is ignored.
        Set<String> titles = new HashSet<>();
        for (Notification n : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            titles.add(n.extras.getString(Notification.EXTRA_TITLE));
        }
        return titles;
    }

    // A remote message (sspush_json data, or a plain notification payload) becomes a posted notification; one that doesn't parse is dropped.
    @Test
    public void remoteMessageBecomesANotification() throws Exception {
        PushHelper.initializeManually(new PushConfig(true, 1));
        deliver(message("sspush_json", "{\"title\":\"T1\",\"msg\":\"M1\",\"campaign_id\":\"c1\"}", "campaign", "c1"));
        // The gcm.n.* keys are the messaging library's notification-payload form, with no
        // sspush_json, and still yield a notification titled T2.
        deliver(message("gcm.n.e", "1", "gcm.n.title", "T2", "gcm.n.body", "M2", "google.message_id", "m2"));
        // Unparsable JSON and a message with neither payload post nothing, so exactly T1 and T2
        // remain.
        deliver(message("sspush_json", "{not json"));
        deliver(message("campaign", "no payload"));
        assertEquals(Set.of("T1", "T2"), postedTitles());
        for (Notification n : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            assertEquals(kr.co.sysavan.superphonics.R.drawable.app_icon, n.getSmallIcon().getResId());
            // The content PendingIntent's saved intent shows that each tap goes through the click
            // activity. Only T1's message had a campaign key, and its value is carried over.
            Intent click = shadowOf(n.contentIntent).getSavedIntent();
            assertEquals(SSPushNotificationClickedActivity.class.getName(), click.getComponent().getClassName());
            if ("T1".equals(n.extras.getString(Notification.EXTRA_TITLE))) {
                assertEquals("c1", click.getStringExtra("campaign"));
            }
        }
    }

    // Push off (the game's unregisterPush): a received push is not posted until the game turns push on again.
    @Test
    public void noPushIsPostedWhilePushIsOff() throws Exception {
        PushHelper.initializeManually(new PushConfig(true, 1));
        // Push is turned off before the first delivery and back on before the second, so only "on"
        // is posted.
        SSGamePush.unregisterPush();
        deliver(message("sspush_json", "{\"title\":\"off\"}"));
        SSGamePush.registerPush();
        deliver(message("sspush_json", "{\"title\":\"on\"}"));
        assertEquals(Set.of("on"), postedTitles());
    }

    // The group's show cap: a capped push that the sibling apps showed max_show_cnt times is dropped.
    @Test
    public void showCapCountsTheGroupsShows() throws Exception {
        // Both packages get the same signing info, so the sibling joins the group whose shows are
        // counted.
        SigningInfo signing = SiblingApps.signedBy("0a0b");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signingInfo = signing;
        SiblingApps.VALUES.put(PushNotifier.SHOWN_TAGS_KEY, "[\"evt_a\",\"EVT_A\",\"evt_b\"]");
        SiblingApps.install("kr.co.sysavan.sibling", signing);
        PushHelper.initializeManually(new PushConfig(true, 1));

        deliver(message("sspush_json", "{\"title\":\"under\",\"max_show_cnt\":3,\"linkedPopupEventIdPrefix\":\"evt_a\"}"));
        // The results fit tags counted without regard to case: evt_a and EVT_A give two shows and
        // evt_b none. So "under" (cap 3) is posted and "reached" (cap 2) is dropped.
        deliver(message("sspush_json", "{\"title\":\"reached\",\"max_show_cnt\":2,\"linkedPopupEventIdPrefix\":\"EVT_A\"}"));
        assertEquals(Set.of("under"), postedTitles());
    }
}
