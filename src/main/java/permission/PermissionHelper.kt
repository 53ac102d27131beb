package permission

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kr.co.sysavan.sscore.AppContext

/**
 * Checks permissions and asks for them through ActivityCompat on [activity]; the asking activity
 * hands its answer to [onRequestPermissionsResult].
 */
object PermissionHelper {
    /** The helper of the request in progress; cleared when that request ends. */
    @JvmStatic
    var currentRef: WeakReference<PermissionHelper>? = null

    @JvmField
    val pendingRequests: MutableMap<Int, PendingPermission> = HashMap()

    /** The activity that asks: the one the last requester was made for. */
    lateinit var activity: Activity

    @JvmStatic
    fun check(permission: String): Boolean =
        ContextCompat.checkSelfPermission(AppContext.getApplication(), permission) == PackageManager.PERMISSION_GRANTED

    /** Resumes the request registered under [requestCode] with each permission's answer. */
    @JvmStatic
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val pending = pendingRequests.remove(requestCode) ?: return
        pending.continuation.resume(permissions.indices.associate {
            permissions[it] to (grantResults.getOrNull(it) == PackageManager.PERMISSION_GRANTED)
        })
    }
}

/** A requester that asks through ActivityCompat on [activity]. */
fun PermissionRequester(activity: Activity): PermissionHelper = PermissionHelper.also { it.activity = activity }

class PendingPermission(
    val continuation: CancellableContinuation<Map<String, Boolean>>,
    val host: PermissionHelper,
    val code: Int,
)

/** Clears [PermissionHelper.currentRef] if it still points at the request that ended. */
class PermissionRequestCleanup(private val ref: WeakReference<PermissionHelper>) {
    operator fun invoke() {
        if (PermissionHelper.currentRef === ref) {
            PermissionHelper.currentRef = null
        }
    }
}
