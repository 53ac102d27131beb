// Stand-in for the ads-SDK logger (readable name; host library): writes to Logcat.
package logging;

import android.util.Log;

public final class AdLog {
    public static void e(String message) {
        Log.e("Ads", message);
    }
}
