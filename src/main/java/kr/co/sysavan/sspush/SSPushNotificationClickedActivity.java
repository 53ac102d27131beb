package kr.co.sysavan.sspush;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;

import o1.k_2;


/**
 * Handles the notification-click intent and closes at once, both on first launch and on
 * re-delivery.
 */
public final class SSPushNotificationClickedActivity extends Activity {

    public static final k_2 notificationHelper = new k_2();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        k_2.o(getIntent());
        // The activity has no UI of its own, so it finishes right after handling the intent.
        finish();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);
        k_2.o(intent);
        finish();
    }
}
