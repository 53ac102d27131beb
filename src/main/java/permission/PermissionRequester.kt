/*
 * Starts PermissionHelperActivity and suspends until its pending action has run, then returns that
 * action's result.
 */
package permission

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kr.co.sysavan.sspermission.PermissionHelperActivity

class PermissionRequester(
    private val activity: Activity,
    private val action: suspend (AppCompatActivity) -> Any?,
) {
    suspend operator fun invoke(): Any? = coroutineScope {
        // This child waits for the first activity emission. The join below keeps invoke from
        // returning before that emission, even after the result arrives.
        val root: Job = launch { CoreStartCoroutine().run() }

        val result = suspendCoroutine<Any?> { cont ->
            PermissionHelperActivity.pendingAction = PermissionResultForwarder(action, cont)
            activity.startActivity(Intent(activity, PermissionHelperActivity::class.java))
        }

        root.join()
        result
    }
}
