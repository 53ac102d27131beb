/*
 * Player listener used by awaitFirstFrame. It records when the first video frame is rendered and,
 * each time the player reports READY, launches a FirstFrameReadyTask in the controller's coroutine
 * scope, passing this listener and the controller. The continuation held here belongs to the
 * suspended awaitFirstFrame caller, and nothing in this class resumes it. Every other listener
 * callback is an empty body.
 */
package kr.co.sysavan.exoplayer_npk;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CoroutineStart;

/**
 * Listener that records the first rendered video frame and, once the player is ready,
 * starts a task that completes the waiting continuation.
 */
public final class FirstFrameListener implements Player.Listener {
    /**
     * Set to true by onRenderedFirstFrame() and never reset in this class.
     */
    public boolean firstFrameRendered;
    public boolean completed;
    /**
     * Its coroutine scope hosts the tasks started on READY, and its LOG receives the debug lines.
     */
    public final PlayerController controller;
    /**
     * The continuation of the coroutine suspended in awaitFirstFrame. It is stored for the task
     * this listener hands itself to.
     */
    public final CancellableContinuation<Object> continuation;
    /**
     * Always 1000 ms, because the constructor takes no timeout argument.
     */
    public final long timeoutMillis;

    /**
     * Built by awaitFirstFrame before the caller's action runs. The same instance is both added to
     * the player's listeners and given to the cancel handler.
     */
    public FirstFrameListener(PlayerController controller, CancellableContinuationImpl<Object> continuation) {
        this.controller = controller;
        this.continuation = continuation;
        timeoutMillis = 1000L;
    }

    @Override
    public final void A(int value, boolean flag) {}

    @Override
    public final void onPlayerErrorChanged(PlaybackException error) {}

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        // Every state change is logged, not only READY, so the log shows the whole sequence that
        // led up to the first frame.
        PlayerController.LOG.debug("onPlaybackStateChanged(): " + playbackState, null);
        // READY can be reported more than once, for example after a seek that rebuffers. Each
        // report launches another task, so more than one task may run for one listener.
        if (playbackState == Player.STATE_READY) {
            // Because the task runs in the controller's scope on the main dispatcher, release()
            // cancels it along with the scope.
            BuildersKt.launch(controller.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FirstFrameReadyTask(this, controller));
        }
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo info) {}

    @Override
    public final void E(boolean flag) {}

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {}

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {}

    @Override
    public final void onAvailableCommandsChanged(Player.Commands value) {}

    @Override
    public final void K() {}

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {}

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {}

    @Override
    public final void onTracksChanged(Tracks value) {}

    @Override
    public final void onEvents(Player player, Player.Events value) {}

    @Override
    public final void onMetadata(Metadata metadata) {}

    @Override
    public final void Q(int value, boolean flag) {}

    @Override
    public final void onIsPlayingChanged(boolean flag) {}

    @Override
    public final void a(int value) {}

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters value) {}

    @Override
    public final void d(int value) {}

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters value) {}

    @Override
    public final void k() {}

    @Override
    public final void p(int value) {}

    @Override
    public final void onCues(CueGroup cues) {}

    @Override
    public final void onPlayerError(PlaybackException error) {}

    @Override
    public final void s(boolean flag) {}

    @Override
    public final void onRenderedFirstFrame() {
        PlayerController.LOG.debug("onRenderedFirstFrame()", null);
        // The flag only records the event. A frame may be rendered before or after READY is
        // reported, so a task launched on READY can find it already true or see it become true
        // later.
        firstFrameRendered = true;
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata metadata) {}

    @Override
    public final void w() {}

    @Override
    public final void x(boolean flag) {}

    @Override
    public final void onCues(List list) {}

    @Override
    public final void z(int value, boolean flag) {}
}
