package kr.co.sysavan.exoplayer_npk

import android.net.Uri
import g4.e1_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** setSource's task: sets the media item, prepares it, waits for the first frame and reports prepare-complete. */
class LoadSourceTask(
	private val controller: PlayerController,
	private val uri: Uri,
	continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		val player = controller.player
		player.setMediaItem(e1_2.fromUri(uri))
		suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
			PlayerController.awaitFirstFrame(controller, { player.prepare(); Unit }, cont)
		}
		controller.onPrepareCompleteCallback?.invoke(player.g(), player.videoWidth(), player.videoHeight())
	}
}
