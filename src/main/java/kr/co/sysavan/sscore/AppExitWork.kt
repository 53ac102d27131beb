package kr.co.sysavan.sscore

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Run at app exit: ends the foreground job so that its session time is written before the kill.
 */
class AppExitWork(continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        startupWaitWork()
    }
}
