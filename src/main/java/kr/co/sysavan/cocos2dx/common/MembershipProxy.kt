package kr.co.sysavan.cocos2dx.common

import android.app.Activity
import android.widget.RelativeLayout
import org.cocos2dx.lib.Cocos2dxActivity

/** The membership side of the game bridge. */
object MembershipProxy {
    /** The full-screen progress overlay shown over [activity] during membership work. */
    class ProgressDlg(val activity: Activity) {
        lateinit var relLayout: RelativeLayout
    }

    /** Tells the game, on its GL thread, to sync its owned items (refresh: ask the store again). */
    @JvmStatic
    fun syncOwnedItems(refresh: Boolean) {
        Cocos2dxActivity.getActivity()?.runOnGLThread { nativeSyncOwnedItems(refresh) }
    }

    @JvmStatic
    private external fun nativeSyncOwnedItems(refresh: Boolean)
}
