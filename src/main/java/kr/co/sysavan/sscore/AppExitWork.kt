package kr.co.sysavan.sscore

import kotlinx.coroutines.CoroutineScope

/**
 * Run at app exit: ends the foreground job so that its session time is written before the kill.
 */
class AppExitWork : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        stopForegroundJob()
    }
}
