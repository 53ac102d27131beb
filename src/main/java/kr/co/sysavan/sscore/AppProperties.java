/*
 * Stores string properties in a lazily opened SharedPreferences under lowercased keys, and tells
 * registered two-argument listeners when a value changes. The static getter and setter are
 * synchronized on the AppProperties class. notifyPropertyChanged is synchronized on INSTANCE, a
 * separate lock, which the setter takes while already holding the class lock.
 */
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

    public static final synchronized String getAppProperty(String key, String defaultValue) {
        // Keys are lowercased with Locale.ROOT, so "Foo" and "foo" read the same entry; the setter
        // lowercases its key the same way.
        String value = ((SharedPreferences) prefs.getValue()).getString(key.toLowerCase(Locale.ROOT), defaultValue);
        // A null result, possible when defaultValue is null and the key is absent, becomes "".
        return value == null ? "" : value;
    }

    // Stores the value under the linked popup event id prefix key and notifies listeners.
    public static final synchronized void setAppProperty(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        String key = "sspatcher_linked_popup_event_id_prefix".toLowerCase(Locale.ROOT);
        // The old value is read before the write so listeners can receive it; an absent key gives
        // "".
        String stored = ((SharedPreferences) prefs.getValue()).getString(key, "");
        String previous = stored == null ? "" : stored;
        SharedPreferences sharedPreferences = (SharedPreferences) prefs.getValue();
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "prefs");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putString(key, value);
        // apply() writes to disk asynchronously, but the in-memory preferences already hold the
        // new value when listeners run.
        editor.apply();
        INSTANCE.notifyPropertyChanged(value, previous);
        ((SsLogger) logger.getValue()).debug("setAppProperty: " + key + "=" + value, null);
    }

    /**
     * value is the new value and previous the one it replaces.
     */
    public final synchronized void notifyPropertyChanged(String value, String previous) {
        // HashSet iteration order is unspecified, and each element is cast to Function2, so any
        // other object throws ClassCastException.
        for (Object listener : listeners) {
            // Listeners are skipped when value and previous are the same object, or when value is
            // non-empty and equal to previous. An empty value still notifies even if previous is
            // an equal but distinct "".
            if (value != previous && (value.length() <= 0 || !Intrinsics.areEqual(value, previous))) {
                ((Function2<Object, Object, Object>) listener).invoke(value, previous);
            }
        }
    }
}
