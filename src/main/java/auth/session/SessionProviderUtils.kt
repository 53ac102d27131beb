package auth.session

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import kr.co.sysavan.sscore.AppContext
import kr.co.sysavan.sscore.SsShareHelper

/**
 * The PID login values (REFRESH_TOKEN, USERID, EMAIL) shared with sibling apps through
 * PIDAuthStateShareProvider.
 */
object SessionProviderUtils {
    const val ACTION = "kr.co.sysavan.action.PIDAUTHSTATE"

    @JvmField
    val COLUMNS = SsShareHelper.PREF_COLUMNS

    @JvmField
    val preferences = lazy { AppContext.application().getSharedPreferences("pidauthstateshareprovider", Context.MODE_PRIVATE) }

    @JvmStatic
    fun authorityFor(packageName: String?): String? = packageName?.let { "$it.pidauthstateshareprovider" }

    /** A sibling is signed by this app's single signer or by a trusted signature; any failure refuses. */
    @JvmStatic
    fun isAllowedPackage(packageName: String): Boolean = SsShareHelper.isTrustedSibling(packageName)

    @JvmStatic
    fun loadValues(): ContentValues {
        val values = ContentValues()
        for ((key, value) in preferences.value.all) {
            when (value) {
                is Long -> values.put(key, value)
                else -> values.put(key, value?.toString())
            }
        }
        return values
    }

    /** Stores the values; with notify, also hands them to each sibling app's provider. */
    @JvmStatic
    fun saveValues(values: ContentValues, notify: Boolean) {
        val editor = preferences.value.edit()
        for (key in values.keySet()) {
            when (val value = values.get(key)) {
                is Long -> editor.putLong(key, value)
                null -> editor.remove(key)
                else -> editor.putString(key, value.toString())
            }
        }
        editor.apply()
        if (!notify) return
        for (pkg in SsShareHelper.getPackagesByIntentAction(ACTION)) {
            runCatching {
                AppContext.application().contentResolver.insert(Uri.parse("content://${authorityFor(pkg)}/keyvalue_v1"), values)
            }
        }
    }
}
