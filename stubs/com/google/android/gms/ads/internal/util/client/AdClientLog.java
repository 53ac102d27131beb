// Stand-in for the Mobile Ads client log util: writes to android.util.Log.
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public final class AdClientLog {
    public static void warn(String message) {
        Log.w("Ads", message);
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
