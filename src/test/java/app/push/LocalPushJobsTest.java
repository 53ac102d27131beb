/*
 * Drives the game's local push calls against Robolectric's alarm and notification shadows.
 * Scheduling stores an entry in SSLocalPush's shared preferences, keyed by the id's hash, and sets
 * one alarm per id. Firing the alarm posts the notification and drops the entry. Removal cancels
 * both alarms and entries.
 */
package app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static kr.co.sysavan.testing.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kr.co.sysavan.SSGameLocalPush;
import kr.co.sysavan.sspush.SSLocalPush;
import kr.co.sysavan.testing.AppProcessRunner;

@RunWith(AppProcessRunner.class)
public class LocalPushJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));

    /**
     * Formats now plus the given minutes as yyyyMMddHHmmss in the default time zone, the form
     * addLocalPush takes. Locale.US keeps the digits ASCII, and the long multiply avoids int
     * overflow.
     */
    private static String inMinutes(int minutes) {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(System.currentTimeMillis() + minutes * 60_000L);
    }

    // The game schedules a local push; the fired alarm reaches the manifest receiver, which posts it.
    @Test
    public void scheduledLocalPushIsPostedWhenTheAlarmFires() throws Exception {
        SSGameLocalPush.addLocalPush("daily", inMinutes(30), "Time to sing", 0, "");
        // The same id again replaces the first push, so one alarm remains. Its trigger, more than
        // 50 minutes out, can only be the 60-minute one.
        SSGameLocalPush.addLocalPush("daily", inMinutes(60), "Time to sing", 0, "");
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis() + 50 * 60_000L);
        String reqCode = String.valueOf("daily".hashCode());
        assertTrue(SSLocalPush.getSharedPreferences().contains(reqCode));

        alarms.fireAlarm(alarm);
        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
        // Polled with waitFor, so the check still holds if the receiver posts after fireAlarm
        // returns.
        waitFor(() -> notifications.size() > 0);
        Notification posted = notifications.getAllNotifications().get(0);
        assertEquals("Time to sing", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Superphonics", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(kr.co.sysavan.superphonics.R.drawable.app_icon, posted.getSmallIcon().getResId());
        assertTrue(!SSLocalPush.getSharedPreferences().contains(reqCode));
    }

    // Remove one and remove all cancel their alarms and entries; past or unreadable times schedule nothing.
    @Test
    public void removeOneAndRemoveAllCancel() {
        SSGameLocalPush.addLocalPush("a", inMinutes(10), "A", 0, "");
        SSGameLocalPush.addLocalPush("b", inMinutes(10), "B", 0, "");
        SSGameLocalPush.addLocalPush("c", inMinutes(10), "C", 0, "");
        SSGameLocalPush.addLocalPush("past", inMinutes(-10), "P", 0, "");
        SSGameLocalPush.addLocalPush("bad", "tomorrow", "X", 0, "");
        // Of the five calls only a, b and c schedule; the past time and the unparsable "tomorrow"
        // add no alarm.
        assertEquals(3, alarms.getScheduledAlarms().size());

        SSGameLocalPush.removeLocalPush("a");
        assertEquals(2, alarms.getScheduledAlarms().size());
        assertTrue(!SSLocalPush.getSharedPreferences().contains(String.valueOf("a".hashCode())));

        // An unreadable stored entry is logged and skipped; the others are still removed.
        SSLocalPush.getSharedPreferences().edit().putString("7", "{broken").apply();
        SSGameLocalPush.removeAllLocalPushes();
        assertEquals(0, alarms.getScheduledAlarms().size());
        // The one preference left is the broken "7" entry. removeAll skipped it and cleared the
        // keys of b and c, and the past and unreadable pushes stored nothing.
        assertEquals(1, SSLocalPush.getSharedPreferences().getAll().size());
    }
}
