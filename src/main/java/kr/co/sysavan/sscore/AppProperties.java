package kr.co.sysavan.sscore;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Locale;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

public final class AppProperties {
    public static final AppProperties INSTANCE = new AppProperties();
    public static final Lazy logger = LazyKt.lazy(CoreInitializers.APP_PROPERTIES_LOGGER);
    public static final HashSet listeners = new HashSet();
    public static final Lazy prefs = LazyKt.lazy(CoreInitializers.APP_PROPERTIES_PREFS);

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
        Intrinsics.checkNotNullParameter(str, "value");
        String lowerCase = "sspatcher_linked_popup_event_id_prefix".toLowerCase(Locale.ROOT);
        AppProperties appProperties = INSTANCE;
        // The old value is read before the write, so listeners can be given both old and new
        // values.
        String stored = ((SharedPreferences) prefs.getValue()).getString(lowerCase, "");
        String previous = stored == null ? "" : stored;
        SharedPreferences sharedPreferences = (SharedPreferences) prefs.getValue();
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "prefs");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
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
            if (str != str2 && (str.length() <= 0 || !Intrinsics.areEqual(str, str2))) {
                ((Function2<Object, Object, Object>) listener).invoke(str, str2);
            }
        }
    }
}
