// Stand-in for ExoPlayer 2.18.1's util.Log (shrunk name): writes to android.util.Log.
package x5;

import android.util.Log;

public final class o_2 {
    public static void f(String tag, String message) {
        Log.i(tag, message);
    }

    public static void h(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
