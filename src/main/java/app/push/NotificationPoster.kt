/*
 * Posts a push notification unless push is turned off or the app is in the foreground with sound
 * disabled, then updates the launcher badge below Android 8.0 and finally runs NotificationTask on
 * the main thread.
 */
package app.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import push.PushSettings

suspend fun postNotification(
    notificationId: Int,
    notification: Notification,
    context: Context,
    info: PushExtInfo,
) {
    // Push off (SSGamePush.unregisterPush): nothing is posted until registerPush.
    if (!PushSettings.pushEnabled.get(true)) return
    // Skip posting while the app is in the foreground unless the config allows it
    if (!PushHelper.config.soundEnabled) {
        // STARTED or RESUMED means the process has a visible activity; the notification is dropped
        // here, not delayed.
        if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return
        }
    }
    val notificationManager = ContextCompat.getSystemService(context, NotificationManager::class.java)
    if (notificationManager != null) {
        notificationManager.notify(notificationId, notification)

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            val badgeCount = info.badgeCount
            // A count of 0 or less leaves the badge unchanged.
            if (badgeCount > 0) {
                PushHelper.updateBadgeCount(badgeCount)
            }
        }

        withContext(Dispatchers.Main) {
            NotificationTask().run()
        }
    }
}
