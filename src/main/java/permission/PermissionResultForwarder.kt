/*
 * Acts as the helper activity's pending action. It runs the caller's action, clears pendingAction
 * so the action is not run again, and resumes the waiting caller with the result.
 */
package permission

import androidx.appcompat.app.AppCompatActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kr.co.sysavan.sspermission.PermissionHelperActivity

class PermissionResultForwarder(
    private val action: suspend (AppCompatActivity) -> Any?,
    private val continuation: Continuation<Any?>,
) : suspend (AppCompatActivity) -> Unit {
    override suspend fun invoke(activity: AppCompatActivity) {
        val result = action(activity)
        PermissionHelperActivity.pendingAction = null
        continuation.resume(result)
    }

}
