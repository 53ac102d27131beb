// The push module's own notification-click handler under its shrunk name: opens the app for a clicked push.
package o1;

import android.content.Context;
import android.content.Intent;

import app.push.PushExtInfo;

import kotlin.coroutines.Continuation;

import kr.co.sysavan.sscore.AppContext;
import kr.co.sysavan.sscore.AppProperties;
import kr.co.sysavan.sscore.SsLogger;

import support.ConfigLoader;

public final class k_2 {
    private static final xa.g_2 logger = new xa.g_2(() -> new SsLogger("SSPush"));

    public static SsLogger j() {
        return (SsLogger) logger.getValue();
    }

    /** The suspend sender that SendContinuation resumes; its one caller gives it no pairs, so there is nothing to send. */
    public static Object d(k_2 self, Object pairs, Continuation completion) {
        return kotlin.Unit.INSTANCE;
    }

    /** Stores a pushed popup prefix for the patcher, then brings the app's launcher activity up with the push data. */
    public static void o(Intent intent) {
        if (intent == null) {
            return;
        }
        String json = intent.getStringExtra("sspush_json");
        PushExtInfo info = json == null ? null : ConfigLoader.parsePushExtInfo(json);
        if (info != null && info.linkedPopupEventIdPrefix.length() > 0) {
            AppProperties.setAppProperty(info.linkedPopupEventIdPrefix);
        }
        Context context = AppContext.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null) {
            j().warning("no launch intent for the clicked push", null);
            return;
        }
        if (intent.getExtras() != null) {
            launch.putExtras(intent.getExtras());
        }
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(launch);
    }
}
