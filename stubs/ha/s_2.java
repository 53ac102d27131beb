// Stand-in for FCM's RemoteMessage (shrunk name): a holder over the message bundle; no message ever arrives.
package ha;

import android.os.Bundle;

import androidx.collection.ArrayMap;

import java.util.Map;

public class s_2 {
    public final Bundle F;
    public r_2 H;
    private ArrayMap data;

    public s_2(Bundle bundle) {
        F = bundle;
    }

    public Map m() {
        if (data == null) {
            ArrayMap map = new ArrayMap();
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
