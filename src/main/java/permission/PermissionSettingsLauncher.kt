package permission

import androidx.appcompat.app.AppCompatActivity
import kr.co.sysavan.sspermission.`PermissionRequester$ByActivityResultLauncher`
import kr.co.sysavan.sspermission.SSPermissionManager

/**
 * After a denial: offers the app's settings page and returns once the user came back from it.
 */
class PermissionSettingsLauncher(
    private val state: PermissionState,
    private val launcher: `PermissionRequester$ByActivityResultLauncher`,
) {
    suspend fun run() {
        (state.activity as? AppCompatActivity)?.let { SSPermissionManager.showMoveToSystemSettingsAlert(it) }
    }
}
