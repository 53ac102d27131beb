package game

import com.google.android.gms.tasks.Task

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kr.co.sysavan.superphonics.GameActivity

/**
 * Start-up work of the game screen: the item counts become the remote config's defaults, the
 * config is fetched (a failed fetch keeps the defaults), the counts take the config's values, and
 * the state turns ready.
 */
class OnCreateCoroutine(private val activity: GameActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val config = activity.remoteConfig
        config.setDefaults(activity.itemCounts as Map<String, *>)
        try {
            config.fetchAndActivate().await()
        } catch (e: Exception) {
            GameActivity.LOGGER.e("Remote config fetch failed; defaults kept", e)
        }
        val counts = activity.itemCounts as MutableMap<Any?, Any?>
        for (key in counts.keys.toList()) {
            counts[key] = config.getLong(key as String).toInt()
        }
        activity.stateHolder.value = true
    }
}

private suspend fun <T> Task<T>.await(): Unit = suspendCancellableCoroutine { cont ->
    addOnCompleteListener { task ->
        if (task.isSuccessful) cont.resume(Unit) else cont.resumeWithException(task.exception ?: IllegalStateException())
    }
}
