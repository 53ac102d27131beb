// Stand-in for FCM's RemoteMessage (shrunk name): a holder over the message bundle; no message ever arrives.
package ha;

import android.os.Bundle;

import java.util.Map;

public class s_2 {
    public final Bundle F;
    public r_2 H;
    private q.k_2 data;

    public s_2(Bundle bundle) {
        F = bundle;
    }

    public Map m() {
        if (data == null) {
            q.k_2 map = new q.k_2();
            for (String key : F.keySet()) {
                Object value = F.get(key);
                if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                        && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                    map.put(key, value);
                }
            }
            data = map;
        }
        return data;
    }
}
