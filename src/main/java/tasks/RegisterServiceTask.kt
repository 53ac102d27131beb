package tasks

import app.push.PermissionRequestBehavior
import app.push.PushHelper
import kotlinx.coroutines.CoroutineScope
import kr.co.sysavan.SSGamePermission
import org.cocos2dx.lib.Cocos2dxActivity

/** The game's first-time push set-up: notification permission (asked once a process, through the game's delegate) and marketing consent. */
class RegisterServiceTask(@Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val activity = Cocos2dxActivity.getActivity() ?: return
        PushHelper.checkAndPromptConsent(activity, SSGamePermission.INSTANCE.`permissionDelegate$ssgamelib_release`.get(), PermissionRequestBehavior.NO_PROMPT_AUTO_REQUEST_ONLY_ONCE)
    }
}
