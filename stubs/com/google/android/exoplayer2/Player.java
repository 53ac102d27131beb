// Stand-in for ExoPlayer 2.18.1's Player: its state and event constants and its nested types; every Listener callback is a no-op default.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

/**
 * State and event constants and a Listener whose callbacks all do nothing by default; Commands,
 * Events and PositionInfo are empty here, unlike ExoPlayer's.
 */
public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    int EVENT_PLAYBACK_STATE_CHANGED = 4;
    int EVENT_IS_PLAYING_CHANGED = 7;
    int EVENT_PLAYER_ERROR = 10;

    /** The callbacks; those with one-letter names are others whose meaning the code does not show. */
    interface Listener {
        default void A(int reason, boolean flag) {}

        default void onPlayerErrorChanged(PlaybackException error) {}

        default void onPlaybackStateChanged(int playbackState) {}

        default void onDeviceInfoChanged(DeviceInfo deviceInfo) {}

        default void E(boolean flag) {}

        default void onVideoSizeChanged(VideoSize videoSize) {}

        default void onSurfaceSizeChanged(int width, int height) {}

        default void onAvailableCommandsChanged(Commands availableCommands) {}

        default void K() {}

        default void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason) {}

        default void onMediaItemTransition(MediaItem mediaItem, int reason) {}

        default void onTracksChanged(Tracks tracks) {}

        default void onEvents(Player player, Events events) {}

        default void onMetadata(Metadata metadata) {}

        default void Q(int value, boolean flag) {}

        default void onIsPlayingChanged(boolean isPlaying) {}

        default void a(int value) {}

        default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {}

        default void d(int value) {}

        default void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {}

        default void k() {}

        default void p(int value) {}

        default void onCues(CueGroup cueGroup) {}

        default void onPlayerError(PlaybackException error) {}

        default void s(boolean flag) {}

        default void onRenderedFirstFrame() {}

        default void onMediaMetadataChanged(MediaMetadata mediaMetadata) {}

        default void w() {}

        default void x(boolean flag) {}

        default void onCues(List cues) {}

        default void z(int value, boolean flag) {}
    }

    /** Type only. */
    final class Commands {
    }

    /** Type only. */
    final class Events {
    }

    /** Type only. */
    final class PositionInfo {
    }
}
