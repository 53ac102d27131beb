/*
 * Typed access to one private SharedPreferences file, opened on first use through the application.
 * Item wraps a single key with get and set, while getString and putString cover plain string keys.
 */
package app.push

import android.content.Context
import android.content.SharedPreferences
import kr.co.sysavan.sscore.AppContext

/** The push settings store: prefs file kr.co.sysavan.sspush (the file ConfigProvider.PUSH_PREFERENCES names). */
object PushPreferences {
    private val prefs: SharedPreferences by lazy {
        AppContext.getApplication().getSharedPreferences("kr.co.sysavan.sspush", Context.MODE_PRIVATE)
    }

    /** One typed entry of the store. */
    class Item<T>(private val key: String) {
        @Suppress("UNCHECKED_CAST")
        fun get(default: T): T = if (prefs.contains(key)) prefs.all[key] as T else default

        fun set(value: T): T {
            val editor = prefs.edit()
            // Only Boolean and Long keep their type; any other value, an Int for example, is
            // stored as its string.
            when (value) {
                is Boolean -> editor.putBoolean(key, value)
                is Long -> editor.putLong(key, value)
                else -> editor.putString(key, value.toString())
            }
            editor.apply()
            return value
        }

        fun setValue(value: T) {
            set(value)
        }
    }

    @JvmField val appUpdateTime = Item<Long>("app_update_time")
    @JvmField val deviceTokenRefreshTime = Item<Long>("device_token_refresh_time")
    @JvmField val consentTime = Item<Long>("consent_time")
    @JvmField val notificationAllowed = Item<Boolean>("notification_allowed")

    @JvmStatic
    fun getString(key: String): String = prefs.getString(key, null) ?: ""

    /** Returns true when the stored value changed. */
    @JvmStatic
    fun putString(key: String, value: String): Boolean {
        // A missing key reads as empty, so writing an empty string to a missing key stores nothing
        // and returns false.
        if (getString(key) == value) {
            return false
        }
        prefs.edit().putString(key, value).apply()
        return true
    }
}
