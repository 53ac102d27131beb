// Stand-in for ExoPlayer 2.18.1's ExoPlayerImpl: draws nothing; prepare() reads the data source to its end, then reports ready, and ended once playWhenReady is set; a source failure is a player error.
package com.google.android.exoplayer2;

import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSourceException;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.SystemHandlerWrapper;
import com.google.android.exoplayer2.video.VideoSize;

/**
 * Plays nothing: prepare() reads the whole item on a loader thread and posts the result to the
 * main looper, where a failure is sent as a player error and returns to idle, and success gives
 * ready, then ended at once if playWhenReady is set.
 */
public final class ExoPlayerImpl implements ExoPlayer {
    public final ListenerSet<Player.Listener> listeners = new ListenerSet<>();
    public final ExoPlayerImplInternal internalPlayer = new ExoPlayerImplInternal();
    public final SystemHandlerWrapper playbackInfoUpdateHandler = new SystemHandlerWrapper(new Handler(Looper.getMainLooper()));
    public final AudioBecomingNoisyManager audioBecomingNoisyManager = new AudioBecomingNoisyManager();
    public final WakeLockManager wakeLockManager = new WakeLockManager();
    public final WifiLockManager wifiLockManager = new WifiLockManager();
    public final TrackSelector trackSelector = new TrackSelector();
    public final StreamVolumeManager streamVolumeManager;
    public final AudioFocusManager audioFocusManager = new AudioFocusManager();
    public final BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
    public final AnalyticsCollector analyticsCollector = new DefaultAnalyticsCollector();
    public PlaybackInfo playbackInfo = new PlaybackInfo(Player.STATE_IDLE, null);
    public AudioTrack keepSessionIdAudioTrack;
    public Surface ownedSurface;
    public CueGroup currentCueGroup = CueGroup.EMPTY;
    private final DefaultMediaSourceFactory mediaSourceFactory;
    private MediaItem mediaItem;
    private boolean playWhenReady;
    private int state = Player.STATE_IDLE;
    private long position;

    public ExoPlayerImpl(ExoPlayer.Builder builder) {
        mediaSourceFactory = (DefaultMediaSourceFactory) builder.mediaSourceFactorySupplier.get();
        streamVolumeManager = new StreamVolumeManager(builder.context);
    }

    /**
     * Sends no play-when-ready event, unlike ExoPlayer; only isPlaying changes are reported, and
     * only while ready.
     */
    public void setPlayWhenReady(boolean value) {
        if (playWhenReady == value) {
            return;
        }
        playWhenReady = value;
        if (state == Player.STATE_READY) {
            listeners.sendEvent(Player.EVENT_IS_PLAYING_CHANGED, listener -> listener.onIsPlayingChanged(value));
            if (value) {
                playbackInfoUpdateHandler.handler.post(this::end);
            }
        }
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    /**
     * Changes only through seekTo; it never advances during playback.
     */
    public long getCurrentPosition() {
        return position;
    }

    /**
     * Always 0, where ExoPlayer gives the media's duration.
     */
    public long getDuration() {
        return 0L;
    }

    /** Decodes nothing, so the video size is 0 x 0. */
    public VideoSize getVideoSize() {
        return VideoSize.UNKNOWN;
    }

    public void verifyApplicationThread() {
    }

    public void removeSurfaceCallbacks() {
    }

    public void removeListener(Player.Listener listener) {
        listeners.remove(listener);
    }

    public void setMediaItem(MediaItem item) {
        // A new item takes the player back to idle until the next prepare().
        mediaItem = item;
        state = Player.STATE_IDLE;
    }

    /**
     * Only stores the position; ExoPlayer also seeks and reports a position discontinuity.
     */
    public void seekTo(long positionMs) {
        position = positionMs;
    }

    public void prepare() {
        if (state != Player.STATE_IDLE || mediaItem == null) {
            return;
        }
        setState(Player.STATE_BUFFERING);
        MediaItem item = mediaItem;
        new Thread(() -> {
            Exception error = read(item);
            playbackInfoUpdateHandler.handler.post(() -> {
                if (error != null) {
                    int code = error instanceof DataSourceException ? ((DataSourceException) error).reason : PlaybackException.ERROR_CODE_IO_UNSPECIFIED;
                    PlaybackException playbackError = new PlaybackException("Source error", error, code);
                    listeners.sendEvent(Player.EVENT_PLAYER_ERROR, listener -> listener.onPlayerErrorChanged(playbackError));
                    listeners.sendEvent(Player.EVENT_PLAYER_ERROR, listener -> listener.onPlayerError(playbackError));
                    setState(Player.STATE_IDLE);
                } else if (state == Player.STATE_BUFFERING) {
                    setState(Player.STATE_READY);
                    if (playWhenReady) {
                        listeners.sendEvent(Player.EVENT_IS_PLAYING_CHANGED, listener -> listener.onIsPlayingChanged(true));
                        end();
                    }
                }
            });
        }, "ExoPlayer:Loader").start();
    }

    private Exception read(MediaItem item) {
        DataSource source = mediaSourceFactory.dataSourceFactory.createDataSource();
        Exception error = null;
        try {
            source.addTransferListener((TransferListener) bandwidthMeter);
            source.open(new DataSpec(item.uri));
            byte[] buffer = new byte[8192];
            while (source.read(buffer, 0, buffer.length) != -1) {
            }
        } catch (Exception e) {
            error = e;
        } finally {
            try {
                source.close();
            } catch (Exception e) {
                if (error == null) {
                    error = e;
                }
            }
        }
        return error;
    }

    private void end() {
        if (state == Player.STATE_READY && playWhenReady) {
            setState(Player.STATE_ENDED);
            listeners.sendEvent(Player.EVENT_IS_PLAYING_CHANGED, listener -> listener.onIsPlayingChanged(false));
        }
    }

    private void setState(int value) {
        state = value;
        listeners.sendEvent(Player.EVENT_PLAYBACK_STATE_CHANGED, listener -> listener.onPlaybackStateChanged(value));
    }
}
