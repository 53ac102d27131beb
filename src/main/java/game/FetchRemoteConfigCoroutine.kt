package game

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kr.co.sysavan.cocos2dx.common.HostClientProxy
import kr.co.sysavan.superphonics.GameActivity
import org.json.JSONObject

/** Once the start-up config is ready, sends the item counts to the game as one JSON object. */
class FetchRemoteConfigCoroutine(private val activity: GameActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.stateHolder.first { it == true }
        HostClientProxy.sendMessageToClient("fetchRemoteConfig", JSONObject(activity.itemCounts).toString())
    }
}
