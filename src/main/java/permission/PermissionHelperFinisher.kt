/*
 * Runs the pending action on the helper activity, if one is set, then finishes that activity.
 */
package permission

import kr.co.sysavan.sspermission.PermissionHelperActivity

class PermissionHelperFinisher(
    private val activity: PermissionHelperActivity,
) {
    suspend fun run() {
        val pending = PermissionHelperActivity.pendingAction
        if (pending != null) {
            pending(activity)
        }

        activity.finish()
    }
}
