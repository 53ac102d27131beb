/*
 * Every accessor reads the SSGameProperty preferences again from the application held by
 * AppContext, so AppContext must hold it before the first call. Getters return defValue when the
 * key is absent. Setters write through apply, which updates memory at once and saves to disk in
 * the background.
 */
package kr.co.sysavan.ssgamelib;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Map;

import kr.co.sysavan.sscore.AppContext;

/**
 * The game's own key/value file.
 */
public final class SSPreferrence {
    private static SharedPreferences prefs() {
        return AppContext.getApplication().getSharedPreferences("SSGameProperty", Context.MODE_PRIVATE);
    }

    /** Logs every entry. */
    public static void dump() {
        // Each value is printed through its toString, giving a line such as "score = 10" for an
        // int.
        for (Map.Entry<String, ?> entry : prefs().getAll().entrySet()) {
            Log.d("SSPreferrence", entry.getKey() + " = " + entry.getValue());
        }
    }

    public static boolean getPrefBoolean(String key, boolean defValue) {
        // A key stored under another type throws ClassCastException instead of returning defValue.
        return prefs().getBoolean(key, defValue);
    }

    public static float getPrefFloat(String key, float defValue) {
        return prefs().getFloat(key, defValue);
    }

    public static int getPrefInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static String getPrefString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void setPrefBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void setPrefFloat(String key, float value) {
        prefs().edit().putFloat(key, value).apply();
    }

    public static void setPrefInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void setPrefString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
