package game

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kr.co.sysavan.superphonics.GameActivity

/** The player entered the game's more-apps page: once the config is ready, an interstitial is preloaded. */
class MoreAppsEnteredCoroutine(private val activity: GameActivity, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.stateHolder.first { it == true }
        activity.admobHelper.loadIfNeeded()
    }
}
