package kr.co.sysavan.sscore

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun lifecycleAwaitWork(owner: LifecycleOwner) {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Never returns normally; only cancellation or an exception ends this block.
        awaitAndThrowWork()
    }
}

/**
 * The block that SSNetworkState's observer launches for the owner.
 */
class LifecycleAwaitWork(private val owner: LifecycleOwner, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = lifecycleAwaitWork(owner)
}
