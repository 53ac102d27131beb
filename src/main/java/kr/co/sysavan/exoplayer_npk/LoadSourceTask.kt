package kr.co.sysavan.exoplayer_npk

import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** setSource's task: sets the media item, prepares it, waits for the first frame and reports prepare-complete. */
class LoadSourceTask(
	private val controller: PlayerController,
	private val uri: Uri
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		val player = controller.player
		player.setMediaItem(MediaItem.fromUri(uri))
		suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
			PlayerController.awaitFirstFrame(controller, { player.prepare(); Unit }, cont)
		}
		controller.onPrepareCompleteCallback?.invoke(player.playWhenReady, player.videoSize.width, player.videoSize.height)
	}
}
