/*
 * Firebase messaging service that turns each incoming message into a PushExtInfo plus a Bundle
 * copy of the message data. It runs PushMessageReceivedTask on them and blocks until the task
 * finishes, while new tokens are passed on to SSPush_FCM.
 */
package kr.co.sysavan.sspush;

import android.net.Uri;
import android.os.Bundle;

import app.push.PushExtInfo;
import app.push.PushMessageReceivedTask;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.NotificationParams;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import kr.co.sysavan.sscore.SsLogger;


import support.ConfigLoader;

public final class SSPushServiceFCM extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        RemoteMessage.Notification notification = remoteMessage.notification;
        Bundle bundle = remoteMessage.bundle;
        // A message whose bundle carries notification keys but has no parsed notification gets one
        // built from the bundle, so the fallback path below can read it.
        if (notification == null && NotificationParams.isNotification(bundle)) {
            RemoteMessage.Notification created = new RemoteMessage.Notification(new NotificationParams(bundle));
            remoteMessage.notification = created;
            notification = created;
        }
        String sspushJson = remoteMessage.getData().get("sspush_json");
        PushExtInfo extInfo;
        // A non-blank sspush_json takes precedence, and if it fails to parse, the message is
        // dropped.
        if (sspushJson != null && !StringsKt.isBlank(sspushJson)) {
            extInfo = ConfigLoader.parsePushExtInfo(sspushJson);
            if (extInfo == null) {
                return;
            }
        } else {
            // Without sspush_json, only messages with a notification continue. For example, title
            // "Hi" with no body or image and only message_id "m1" gives PushExtInfo("", "Hi", "",
            // "m1", 2017).
            if (notification == null) {
                return;
            }
            String messageId = bundle.getString("google.message_id");
            if (messageId == null) {
                messageId = bundle.getString("message_id");
            }
            if (messageId == null) {
                messageId = "";
            }
            String titleValue = notification.title;
            String title = titleValue == null ? "" : titleValue;
            String bodyValue = notification.body;
            String body = bodyValue == null ? "" : bodyValue;
            String imageUrlValue = notification.imageUrl;
            Uri uri = imageUrlValue != null ? Uri.parse(imageUrlValue) : null;
            String imageUrl = uri != null ? uri.toString() : null;
            extInfo = new PushExtInfo(imageUrl == null ? "" : imageUrl, title, body, messageId, 2017);
        }
        Bundle data = new Bundle();
        for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
            data.putString(entry.getKey(), entry.getValue());
        }
        PushMessageReceivedTask receivedTask = new PushMessageReceivedTask(extInfo, data, null);
        try {
            // runBlocking holds the service's calling thread until the task completes on the IO
            // dispatcher.
            BuildersKt.runBlocking(Dispatchers.getIO(), receivedTask);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final void onNewToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        ((SsLogger) SSPush_FCM.loggerLazy.getValue()).debug("onNewToken()", null);
        // A non-empty token goes straight to handleTokenChanged through a new SSPush_FCM.
        new SSPush_FCM().refreshToken(token);
    }
}
