package gametasks

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kr.co.sysavan.SSGamePermission
import kr.co.sysavan.ssgamelib.SharedGLQueue
import kr.co.sysavan.sspermission.PermissionHelperActivity
import org.cocos2dx.lib.Cocos2dxActivity
import permission.PermissionHelper
import permission.PermissionResultHandler
import permission.PermissionState

/**
 * Asks for [permission] through the game activity's delegate, else through the helper activity.
 * After a denial with a delegate, the move-to-settings alert is offered and the permission checked
 * again. The answer then goes to the game.
 */
class RequestPermissionJob(
    private val permission: String,
    private val granted: Ref.BooleanRef,
    private val requestCode: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val activity = Cocos2dxActivity.getActivity() ?: return
        val state = PermissionState(activity, listOf(permission))
        val delegate = SSGamePermission.INSTANCE.`permissionDelegate$ssgamelib_release`.get()
        val result = delegate?.let { state.checkAndRequest(it.launcher) }
            ?: PermissionHelperActivity.launch(activity) { state.checkAndRequest(it) }
        granted.element = result.denied.isEmpty()
        if (delegate != null && !granted.element) {
            PermissionResultHandler(false, delegate).run(state)
            granted.element = PermissionHelper.check(permission)
        }
        val rationale = !granted.element && SSGamePermission.`requestPermission$shouldShowRequestPermissionRationale`(permission)
        SharedGLQueue.enqueue(PermissionResultRequest(requestCode, granted, rationale))
    }
}
