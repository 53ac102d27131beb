/*
 * Turns the callback-based runtime permission request into a suspending call. The continuation is
 * stored in the host's pendingRequests under a request code and stays suspended until it is
 * resumed with a permission-to-granted map.
 */
package permission

import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import kotlin.random.Random
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Requests the given permissions and suspends until the pending request is resumed.
 */
class PermissionRequestCoroutine(
    private val host: PermissionHelper,
    private val requested: List<String>,
) {
    suspend fun requestPermissions(): Map<String, @JvmSuppressWildcards Boolean> = coroutineScope {
        val hostRef: WeakReference<PermissionHelper> = WeakReference(host)
        PermissionHelper.currentRef = hostRef

        try {
            suspendCancellableCoroutine<Map<String, Boolean>> { cont ->
                val requestCode: Int = Random.nextInt(0x10000)
                host.pendingRequests[requestCode] = PendingPermission(
                    continuation = cont,
                    host = host,
                    code = requestCode,
                )

                // A cancelled request removes its own entry, so pendingRequests keeps nothing for
                // it.
                cont.invokeOnCancellation { host.pendingRequests.remove(requestCode) }

                ActivityCompat.requestPermissions(host.activity, requested.toTypedArray(), requestCode)
            }
        } finally {
            // NonCancellable lets the cleanup run to completion even when the request was
            // cancelled. It receives the same weak reference that was stored in currentRef.
            withContext(NonCancellable) {
                PermissionRequestCleanup(hostRef).invoke()
            }
        }
    }
}
