// Stand-in for the Mobile Ads client log util (shrunk name): writes to android.util.Log.
package j6;

import android.util.Log;

public final class g0_2 {
    public static void j(String message) {
        Log.w("Ads", message);
    }

    public static void h(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void l(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
