// Stand-in for FCM's NotificationParams (host): reads gcm.n.* (or the older gcm.notification.*) keys.
package com.google.firebase.messaging;

import android.os.Bundle;

public class NotificationParams {
    private final Bundle data;

    public NotificationParams(Bundle data) {
        this.data = new Bundle(data);
    }

    public static boolean isNotification(Bundle data) {
        return "1".equals(data.getString("gcm.n.e")) || "1".equals(data.getString("gcm.notification.e"));
    }

    public String getString(String key) {
        if (!data.containsKey(key) && key.startsWith("gcm.n.")) {
            return data.getString(key.replace("gcm.n.", "gcm.notification."));
        }
        return data.getString(key);
    }
}
