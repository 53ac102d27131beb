package kr.co.sysavan.cocos2dx.common

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kr.co.sysavan.pinkfongid.membership.ui.interactive.ProductActivity
import org.cocos2dx.lib.Cocos2dxActivity
import patcher2.PatcherTask

/** The membership side of the game bridge. */
object MembershipProxy {
    /** The full-screen progress overlay shown over [activity] during membership work. */
    class ProgressDlg(val activity: Activity) {
        lateinit var relLayout: RelativeLayout
    }

    /**
     * Opens the product screen over the game (userGroup: its optional user_group extra), under the
     * progress overlay until the screen closes; then the game syncs its owned items.
     */
    @JvmStatic
    fun showProductActivity(userGroup: String?) {
        val activity = Cocos2dxActivity.getActivity() ?: return
        activity.lifecycleScope.launch {
            val progress = ProgressDlg(activity).apply { showProgressCoroutine() }
            suspendCancellableCoroutine { done ->
                lateinit var launcher: ActivityResultLauncher<Intent>
                launcher = activity.activityResultRegistry.register("membership_product", ActivityResultContracts.StartActivityForResult()) {
                    launcher.unregister()
                    done.resume(Unit)
                }
                launcher.launch(Intent(activity, ProductActivity::class.java).putExtra("user_group", userGroup))
            }
            (progress.relLayout.parent as ViewGroup).removeView(progress.relLayout)
            PatcherTask.SYNC_OWNED_ITEMS.invoke()
        }
    }

    /** Tells the game, on its GL thread, to sync its owned items (refresh: ask the store again). */
    @JvmStatic
    fun syncOwnedItems(refresh: Boolean) {
        Cocos2dxActivity.getActivity()?.runOnGLThread { nativeSyncOwnedItems(refresh) }
    }

    @JvmStatic
    private external fun nativeSyncOwnedItems(refresh: Boolean)
}
