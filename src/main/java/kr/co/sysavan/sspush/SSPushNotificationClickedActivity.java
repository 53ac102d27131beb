/*
 * Activity for tapped push notifications. Each intent it receives, at creation or through
 * onNewIntent, goes to NotificationClickHandler.handleClick, and the activity then finishes at
 * once without setting any content.
 */
package kr.co.sysavan.sspush;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;

import app.push.NotificationClickHandler;


public final class SSPushNotificationClickedActivity extends Activity {

    public static final NotificationClickHandler clickHandler = new NotificationClickHandler();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NotificationClickHandler.handleClick(getIntent());
        finish();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);
        NotificationClickHandler.handleClick(intent);
        finish();
    }
}
