/*
 * Player listener, added by the PlayerController constructor, that turns three player events into
 * controller callbacks. Reaching ENDED calls onEndedCallback with the controller. A change in
 * isPlaying calls onPlayWhenReadyCallback with the controller and the new flag. A player error
 * calls onErrorCallback with the controller and the exception. Each forward first checks the
 * released flag and then reads the callback field at that moment, so callbacks can be set,
 * replaced or cleared at any time, and none fire after release().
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

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Forwards playback end, playing-state changes and player errors to the controller's callbacks.
 */
public final class PlaybackEventListener implements Player.Listener {
    /**
     * Supplies the released flag and the three callback fields read on each event.
     */
    public final PlayerController controller;

    /**
     * Only onPlaybackStateChanged, onIsPlayingChanged and onPlayerError forward to the controller;
     * every other event is ignored.
     */
    @Override
    public final void A(int value, boolean flag) {}

    @Override
    public final void onPlayerErrorChanged(PlaybackException error) {}

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        // Only the transition into ENDED is forwarded. IDLE, BUFFERING and READY changes are
        // dropped here.
        if (playbackState == Player.STATE_ENDED) {
            // release() sets this flag before it tears down the player, so events raised during
            // teardown are dropped.
            if (!controller.released) {
                // Read into a local so the null check and the call use the same value, even if the
                // field is cleared in between.
                Function1<Object, Object> endedCallback = controller.onEndedCallback;
                if (endedCallback != null) {
                    endedCallback.invoke(controller);
                }
            }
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
    public final void onIsPlayingChanged(boolean isPlaying) {
        // isPlaying is not the same as playWhenReady: it stays false while buffering even when
        // playWhenReady is true. The callback therefore receives the actual playing state.
        if (!controller.released) {
            Function2<Object, Object, Object> playWhenReadyCallback = controller.onPlayWhenReadyCallback;
            if (playWhenReadyCallback != null) {
                // The boolean is boxed to pass through Function2.
                playWhenReadyCallback.invoke(controller, isPlaying);
            }
        }
    }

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

    /**
     * The error raised by release() when the internal player fails to release reaches this method
     * after released is set, so it is not forwarded.
     */
    @Override
    public final void onPlayerError(PlaybackException error) {
        if (!controller.released) {
            Function2<Object, Object, Object> errorCallback = controller.onErrorCallback;
            if (errorCallback != null) {
                errorCallback.invoke(controller, error);
            }
        }
    }

    @Override
    public final void s(boolean flag) {}

    @Override
    public final void onRenderedFirstFrame() {}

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

    /**
     * Keeps only the controller reference. Registering the listener is left to the caller.
     */
    public PlaybackEventListener(PlayerController controller) {
        this.controller = controller;
    }
}
