package permission

import android.Manifest
import android.app.Activity
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kr.co.sysavan.sspermission.`PermissionRequester$ByActivityResultLauncher`

class PermissionResult(val granted: List<String>, val denied: List<String>)

/**
 * The permissions one request is about, and the activity it is made from. Only the permissions
 * not granted yet are asked for.
 */
class PermissionState(val activity: Activity, val permissions: List<String>) {
    /** Photo and video permissions, which are asked from the helper activity. */
    val photoContents: Boolean
        get() = permissions.any { it == Manifest.permission.READ_MEDIA_IMAGES || it == Manifest.permission.READ_MEDIA_VIDEO }

    /** Asks through the activity-result launcher; null when it can't ask (not registered yet). */
    suspend fun checkAndRequest(launcher: `PermissionRequester$ByActivityResultLauncher`): PermissionResult? {
        val toAsk = permissions.filterNot(PermissionHelper::check)
        if (toAsk.isEmpty()) {
            return result(emptyMap())
        }
        val answers = suspendCancellableCoroutine<Map<String, Boolean>?> { cont ->
            if (!launcher.launch(toAsk.toTypedArray()) { cont.resume(it) }) {
                cont.resume(null)
            }
        } ?: return null
        return result(answers)
    }

    /** Asks through ActivityCompat on the helper's activity. */
    suspend fun checkAndRequest(helper: PermissionHelper): PermissionResult {
        val toAsk = permissions.filterNot(PermissionHelper::check)
        if (toAsk.isEmpty()) {
            return result(emptyMap())
        }
        return result(PermissionRequestCoroutine(helper, toAsk).requestPermissions())
    }

    private fun result(answers: Map<String, Boolean>): PermissionResult {
        val (granted, denied) = permissions.partition { answers[it] ?: PermissionHelper.check(it) }
        return PermissionResult(granted, denied)
    }
}
