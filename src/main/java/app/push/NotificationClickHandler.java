// The push module's notification-click handler: opens the app for a clicked push.
package app.push;

import android.content.Context;
import android.content.Intent;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kr.co.sysavan.sscore.AppContext;
import kr.co.sysavan.sscore.AppProperties;
import kr.co.sysavan.sscore.SsLogger;

import support.ConfigLoader;

public final class NotificationClickHandler {
    private static final Lazy logger = LazyKt.lazy(() -> new SsLogger("SSPush"));

    public static SsLogger getLogger() {
        return (SsLogger) logger.getValue();
    }

    /** The suspend sender that SendContinuation resumes; its one caller gives it no pairs, so there is nothing to send. */
    public static Object send(NotificationClickHandler self, Object pairs, Continuation completion) {
        return Unit.INSTANCE;
    }

    /** Stores a pushed popup prefix for the patcher, then brings the app's launcher activity up with the push data. */
    public static void handleClick(Intent intent) {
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
            getLogger().warning("no launch intent for the clicked push", null);
            return;
        }
        if (intent.getExtras() != null) {
            launch.putExtras(intent.getExtras());
        }
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(launch);
    }
}
