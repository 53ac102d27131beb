package kr.co.sysavan.sscore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit

suspend fun foregroundLaunchWork(sessionTimer: ElapsedTimer) {
    val launchKey = AppLaunchTracker.dataStore
    launchKey.edit(AddElapsedSeconds(sessionTimer, null) as suspend (MutablePreferences) -> Unit)
    // Resets only after the edit has returned, so the timer restarts after the store is written.
    AppLaunchTracker.launchTimer.restart()
}
