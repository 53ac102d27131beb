package kr.co.sysavan.sscore;

import android.content.SharedPreferences;

import com.google.android.gms.internal.measurement.m3_2;

import java.util.HashSet;
import java.util.Locale;

import kotlin.jvm.functions.Function2;

public final class AppProperties {
    public static final AppProperties INSTANCE = new AppProperties();
    public static final xa.g_2 logger = new xa.g_2(CoreLambdas.APP_PROPERTIES_LOGGER);
    public static final HashSet listeners = new HashSet();
    public static final xa.g_2 prefs = new xa.g_2(CoreLambdas.APP_PROPERTIES_PREFS);

    /**
     * Keys are lower-cased with Locale.ROOT, so lookups ignore case and do not depend on the
     * device locale. A null stored value comes back as "".
     */
    public static final synchronized String getAppProperty(String str, String str2) {
        String string = ((SharedPreferences) prefs.getValue()).getString(str.toLowerCase(Locale.ROOT), str2);
        return string == null ? "" : string;
    }

    // Stores the value under the linked popup event id prefix key and notifies listeners.
    public static final synchronized void setAppProperty(String str) {
        r8.j_2.g(str, "value");
        String lowerCase = "sspatcher_linked_popup_event_id_prefix".toLowerCase(Locale.ROOT);
        AppProperties appProperties = INSTANCE;
        // The old value is read before the write, so listeners can be given both old and new
        // values.
        String stored = ((SharedPreferences) prefs.getValue()).getString(lowerCase, "");
        String previous = stored == null ? "" : stored;
        SharedPreferences sharedPreferences = (SharedPreferences) prefs.getValue();
        r8.j_2.f(sharedPreferences, "prefs");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        r8.j_2.f(editor, "editor");
        editor.putString(lowerCase, str);
        // apply writes to disk asynchronously, but getAppProperty sees the new value at once
        // through the in-memory preferences.
        editor.apply();
        appProperties.notifyPropertyChanged(str, previous);
        SsLogger propertyLogger = (SsLogger) logger.getValue();
        String message = "setAppProperty: " + lowerCase + "=" + str;
        SsLoggerCompanion companion = SsLogger.Companion;
        propertyLogger.debug(message, null);
    }

    /**
     * str is the new value and str2 the previous one.
     */
    public final synchronized void notifyPropertyChanged(String str, String str2) {
        for (Object listener : listeners) {
            m3_2.u(listener);
            if (str != str2 && (str.length() <= 0 || !r8.j_2.a(str, str2))) {
                ((Function2<Object, Object, Object>) listener).invoke(str, str2);
            }
        }
    }
}
