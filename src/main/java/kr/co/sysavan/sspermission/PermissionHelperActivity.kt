package kr.co.sysavan.sspermission

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import permission.PermissionHelper
import permission.PermissionHelperFinisher
import permission.PermissionRequester

/**
 * Transparent activity that runs the pending action with itself, then finishes. Permission answers
 * it receives go to PermissionHelper.
 */
class PermissionHelperActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch { PermissionHelperFinisher(this@PermissionHelperActivity).run() }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    companion object {
        @JvmStatic
        var pendingAction: (suspend (AppCompatActivity) -> Unit)? = null

        /** Runs [block] with a requester on a new helper activity and returns what it returned. */
        @Suppress("UNCHECKED_CAST")
        suspend fun <T> launch(activity: Activity, block: suspend (PermissionHelper) -> T): T =
            PermissionRequester(activity) { helperActivity -> block(PermissionRequester(helperActivity)) }() as T
    }
}
