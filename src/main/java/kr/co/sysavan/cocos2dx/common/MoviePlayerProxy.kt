/*
 * A singleton bridge between the native Cocos2d-x side and an ExoPlayer-backed PlayerController.
 * startMoviePlayer launches createExoPlayer on the activity's lifecycle scope. createExoPlayer
 * releases any earlier controller, fills the weakly held placeholder with a new StyledPlayerView,
 * routes player events to the native callbacks and starts a periodic playing-info report. Load,
 * play, pause, seek and end commands are launched on the same scope, and each does nothing when
 * there is no activity or no controller. setPlaceHolder must be called before the player is
 * created, and the last view mode is kept so that a new player gets it again.
 */
package kr.co.sysavan.cocos2dx.common

import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.google.android.exoplayer2.ui.StyledPlayerView

import coroutines.launchPeriodic

import java.lang.ref.WeakReference

import kotlinx.coroutines.launch

import kr.co.sysavan.exoplayer_npk.PlayerController
import kr.co.sysavan.sscore.SsLogger
import kr.co.sysavan.ssgamelib.SharedGLQueue

import org.cocos2dx.lib.Cocos2dxActivity

object MoviePlayerProxy {

    @JvmField
    val logger = SsLogger.getLogger {}

    @JvmField
    var exoPlayerHelper: PlayerController? = null
    @JvmField
    var placeHolder: WeakReference<ViewGroup> = WeakReference(null)
    /**
     * The last mode passed to setViewMode, one of the VIEWMODE_ constants; it starts as
     * VIEWMODE_SCALE_FIT_XY.
     */
    private var viewModeScale: Int = 0

    fun createExoPlayer() {
        // The old controller is released first, so no two controllers are left running.
        exoPlayerHelper?.release()
        exoPlayerHelper = null
        placeHolder.get()!!.run {
            removeAllViews()

            StyledPlayerView(context).also {
                addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

                exoPlayerHelper = PlayerController(Cocos2dxActivity.getActivity()!!, it).apply {

                    onEndedCallback = { nativeNotifyOnMoviePlayerComplete() }

                    onPlayWhenReadyCallback = { _, playing -> notifyPlayingInfo(playing as Boolean) }

                    onErrorCallback = { _, _ -> nativeNotifyOnMoviePlayerError() }

                    onPrepareCompleteCallback = ::nativeNotifyOnPrepareComplete

                    // 1초마다 재생 정보를 전달
                    scope.launchPeriodic(0L, 1000L) {
                        notifyPlayingInfo()
                    }
                }
            }
        }
        setViewMode(viewModeScale)
    }

    @JvmStatic
    fun setViewMode(scale: Int) {
        // The mode is stored even when no controller exists, so that createExoPlayer can apply it
        // later.
        viewModeScale = scale
        exoPlayerHelper?.also {
            it.scope?.launch {
                // The field is read again inside the coroutine, so a controller that was released
                // and nulled before this runs is skipped.
                exoPlayerHelper?.setViewMode(scale)
            }
        }
    }

    @JvmStatic
    fun endMoviePlayer() {
        getMainScope()?.launch {
            exoPlayerHelper?.release()
            exoPlayerHelper = null
        }
    }

    /**
     * When no Cocos2dx activity is current this returns null, and every command that uses it is
     * dropped without running.
     */
    private fun getMainScope() = Cocos2dxActivity.getActivity()?.lifecycleScope

    @JvmStatic
    fun loadMovie(path: String) {
        getMainScope()?.launch {
            exoPlayerHelper?.loadMovie(path)
        }
    }

    @JvmStatic
    fun loadMovieNPK(npkPath: String, movieName: String, imgName: String) {
        getMainScope()?.launch {
            exoPlayerHelper?.loadMovieNpk(npkPath, movieName)
        }
    }

    /**
     * Reports only while it.playWhenReady holds unless forcePut is set. Position and duration are cut to
     * Int, and the native call is posted to SharedGLQueue.
     */
    fun notifyPlayingInfo(forcePut: Boolean = false) {
        exoPlayerHelper?.player?.also {
            if (forcePut || it.playWhenReady) {
                // The values are read before the native call is queued, so the GL thread receives
                // a snapshot; for example, a position of 83,500 ms is sent as 83500.
                val playing = it.playWhenReady
                val position = it.currentPosition.toInt()
                val duration = it.duration.toInt()
                SharedGLQueue.enqueue {
                    nativeNotifyOnPlayingInfo(playing, position, duration)
                }
            }
        }
    }

    @JvmStatic
    fun pause() {
        getMainScope()?.launch {
            exoPlayerHelper?.pause()
        }
    }

    @JvmStatic
    fun play() {
        getMainScope()?.launch {
            exoPlayerHelper?.play()
        }
    }

    @JvmStatic
    fun seek(position: Int) {
        getMainScope()?.launch {
            exoPlayerHelper?.seekTo(position)
        }

    }

    @JvmStatic
    fun setPlaceHolder(layout: ViewGroup?) {
        placeHolder = WeakReference(layout)
    }

    @JvmStatic
    fun startMoviePlayer() {
        // The player is created on the lifecycle scope because createExoPlayer changes the view
        // hierarchy.
        getMainScope()?.launch {
            createExoPlayer()
        }
    }

    external fun nativeNotifyOnMoviePlayerComplete()
    external fun nativeNotifyOnMoviePlayerError()
    external fun nativeNotifyOnPrepareComplete(playWhenReady: Boolean, width: Int, height: Int)
    external fun nativeNotifyOnPlayingInfo(playing: Boolean, position: Int, duration: Int)
    external fun nativeNotifyOnScreenShotReceived(screenShot: ByteArray)

    /**
     * setViewMode receives these values as its scale argument.
     */
    const val VIEWMODE_SCALE_FIT_XY = 0           // 화면 전체에 맞춤
    const val VIEWMODE_SCALE_ORIGINAL = 1
    const val VIEWMODE_SCALE_FIT_WIDTH = 2        // 가로에 맞춤
    const val VIEWMODE_SCALE_FIT_HEIGHT = 3       // 세로에 맞춤
    const val VIEWMODE_SCALE_FULL_CROP = 4        // 화면 가득 채움 (크롭될 수 있음)
    const val VIEWMODE_SCALE_FULL_INSIDE = 5
    const val VIEWMODE_CUSTOM = 65535             // 커스텀 모드

}
