package kr.co.sysavan.sscore

import androidx.datastore.preferences.core.edit

suspend fun foregroundLaunchWork(sessionTimer: ElapsedTimer) {
    val launchKey = AppLaunchTracker.dataStore
    launchKey.edit(AddElapsedSeconds(sessionTimer, null))
    // Resets only after the edit has returned, so the timer restarts after the store is written.
    AppLaunchTracker.launchTimer.reset()
}
