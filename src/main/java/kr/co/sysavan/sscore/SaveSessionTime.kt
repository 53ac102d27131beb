package kr.co.sysavan.sscore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit

/**
 * Applies the session timer in one DataStore edit, then restarts launchTimer, so the relaunch
 * threshold counts from the end of this session.
 */
suspend fun saveSessionTime(sessionTimer: ElapsedTimer) {
    AppLaunchTracker.dataStore.edit(AddElapsedSeconds(sessionTimer, null) as suspend (MutablePreferences) -> Unit)
    AppLaunchTracker.launchTimer.restart()
}
