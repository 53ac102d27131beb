// Stand-in for ExoPlayer 2.18.1's util.Log: writes to android.util.Log.
package com.google.android.exoplayer2.util;

public final class Log {
    public static void i(String tag, String message) {
        android.util.Log.i(tag, message);
    }

    public static void w(String tag, String message, Throwable throwable) {
        android.util.Log.w(tag, message, throwable);
    }
}
