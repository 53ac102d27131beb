package game

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kr.co.sysavan.superphonics.GameActivity

/** The player entered the game's more-apps page: once the config is ready, an interstitial is preloaded. */
class MoreAppsEnteredCoroutine(private val activity: GameActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.stateHolder.first { it == true }
        activity.admobHelper.loadIfNeeded()
    }
}
