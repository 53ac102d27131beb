// Stand-in for Firebase's FirebaseMessagingService (host): no FCM on this host, so no message or token ever arrives by itself.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    /** onMessageReceived. */
    public void c(ha.s_2 message) {
    }

    /** onNewToken. */
    public void d(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
