package app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import kr.co.sysavan.sscore.AppProperties;
import kr.co.sysavan.sspush.SSPushNotificationClickedActivity;
import kr.co.sysavan.testing.AppProcessRunner;
import support.ConfigLoader;

@RunWith(AppProcessRunner.class)
public class PushJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void addLauncher() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = app.getPackageName();
        info.activityInfo.name = "kr.co.sysavan.superphonics.GameActivity";
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(main, info);
    }

    private static Intent click(String json) {
        return new Intent(RuntimeEnvironment.getApplication(), SSPushNotificationClickedActivity.class)
                .putExtra("sspush_json", json).putExtra("campaign", "c1");
    }

    // Job 5: the click activity hands the click on (app opened with the push data, popup prefix kept) and closes.
    @Test
    public void notificationClickOpensTheAppAndCloses() {
        addLauncher();
        ActivityController<SSPushNotificationClickedActivity> controller =
                Robolectric.buildActivity(SSPushNotificationClickedActivity.class, click("{\"linkedPopupEventIdPrefix\":\"evt_7\"}")).create();
        assertTrue(controller.get().isFinishing());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("kr.co.sysavan.superphonics.GameActivity", opened.getComponent().getClassName());
        assertEquals("c1", opened.getStringExtra("campaign"));
        assertEquals("evt_7", AppProperties.getAppProperty("sspatcher_linked_popup_event_id_prefix", ""));

        // A re-delivered click is handled with its own intent, not the first one.
        controller.newIntent(click("{\"linkedPopupEventIdPrefix\":\"evt_8\"}"));
        assertEquals("evt_8", AppProperties.getAppProperty("sspatcher_linked_popup_event_id_prefix", ""));
    }

    @Test
    public void pushPayloadParsing() {
        PushExtInfo info = ConfigLoader.parsePushExtInfo("{\"badge_cnt\":3,\"msg\":\"hi\",\"max_show_cnt\":2}");
        assertEquals(3, info.badgeCount);
        assertEquals("hi", info.msg);
        assertEquals("", info.imgUrl);
        assertEquals(app.getApplicationInfo().loadLabel(app.getPackageManager()).toString(), info.title);
        assertNull(ConfigLoader.parsePushExtInfo("{not json"));
    }
}
