package kr.co.sysavan.exoplayer_npk

import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

/** On READY: waits up to the listener's timeout for the first frame, then resumes the waiting load once. */
class FirstFrameReadyTask(
	private val listener: FirstFrameListener,
	private val controller: PlayerController
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		withTimeoutOrNull(listener.timeoutMillis) {
			while (!listener.firstFrameRendered) delay(10)
		}
		if (!listener.completed && !controller.released) {
			listener.completed = true
			listener.continuation.resume(Unit)
		}
	}
}
