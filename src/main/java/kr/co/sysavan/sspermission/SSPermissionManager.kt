package kr.co.sysavan.sspermission

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kr.co.sysavan.ssgamelib.R

object SSPermissionManager {
    /**
     * Asks whether to open the app's settings page. On OK it opens the page and returns once the
     * activity was left and shown again; on cancel it returns at once.
     */
    suspend fun showMoveToSystemSettingsAlert(activity: AppCompatActivity) {
        val toSettings = suspendCancellableCoroutine<Boolean> { cont ->
            AlertDialog.Builder(activity)
                .setTitle(R.string.sspermission_settings_title)
                .setMessage(R.string.sspermission_settings_message)
                .setPositiveButton(R.string.sspermission_settings_ok) { _, _ -> cont.resume(true) }
                .setNegativeButton(R.string.sspermission_settings_cancel) { _, _ -> cont.resume(false) }
                .setCancelable(false)
                .show()
        }
        if (!toSettings) {
            return
        }
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        )
        val lifecycle = activity.lifecycle
        suspendCancellableCoroutine<Unit> { cont ->
            lifecycle.addObserver(`SSPermissionManager$showMoveToSystemSettingsAlert$2$1$comeBackObserver$1`(cont, lifecycle))
        }
    }
}
