/*
 * Returns a suspend block that reads one DataStore snapshot and yields this key's value, or null
 * when the key is unset.
 */
package kr.co.sysavan.sscore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

fun <T> Preferences.Key<T>.readOnceBlock(): suspend CoroutineScope.() -> T? = {
    AppLaunchTracker.dataStore.data
        .map { it[this@readOnceBlock] }
        .first()
}
