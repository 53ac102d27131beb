/*
 * When permission was not granted, opens the settings flow through PermissionSettingsLauncher on
 * the main dispatcher. When permission was granted, it does nothing.
 */
package permission

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kr.co.sysavan.sspermission.SSPermissionActivityResultDelegate

class PermissionResultHandler(
    private val granted: Boolean,
    private val delegate: SSPermissionActivityResultDelegate,
) {
    suspend fun run(state: PermissionState) {
        if (!granted) {
            withContext(Dispatchers.Main) {
                PermissionSettingsLauncher(state, delegate.launcher).run()
            }
        }
    }
}
