// Stand-in for FCM's NotificationParams (shrunk name): reads gcm.n.* (or the older gcm.notification.*) keys.
package a7;

import android.os.Bundle;

public class b_2 {
    private final Bundle data;

    public b_2(Bundle data) {
        this.data = new Bundle(data);
    }

    public static boolean x(Bundle data) {
        return "1".equals(data.getString("gcm.n.e")) || "1".equals(data.getString("gcm.notification.e"));
    }

    public String getString(String key) {
        if (!data.containsKey(key) && key.startsWith("gcm.n.")) {
            return data.getString(key.replace("gcm.n.", "gcm.notification."));
        }
        return data.getString(key);
    }
}
