/*
 * Logs network changes only while the owner is at least STARTED; repeatOnLifecycle cancels the
 * collection on stop and starts it again on the next start.
 */
package kr.co.sysavan.sscore

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.CoroutineScope

suspend fun lifecycleAwaitWork(owner: LifecycleOwner) {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectNetworkChanges()
    }
}

/**
 * The block that SSNetworkState's observer launches for the owner.
 */
class LifecycleAwaitWork(private val owner: LifecycleOwner) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = lifecycleAwaitWork(owner)
}
