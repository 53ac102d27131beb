/*
 * Owns one ExoPlayer bound to a StyledPlayerView and to the activity lifecycle, and exposes load,
 * play, pause, seek, view-mode and release calls. Media is resolved through NpkDataSourceFactory,
 * so npk URIs built by loadMovieNpk read from a package while other URIs go to the default source.
 * Loads, play and pause are launched as coroutines in a main-thread scope, so their effects land
 * later on the main thread, and setSource keeps only the newest load alive. PlaybackEventListener,
 * the lifecycle observer and the play and pause tasks all check the shared released flag.
 * release() sets that flag first, so later callbacks and tasks leave the player alone.
 */
package kr.co.sysavan.exoplayer_npk;

import android.media.AudioTrack;
import android.net.Uri;
import android.os.Build;
import android.view.Surface;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.AudioFocusManager;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerImpl;
import com.google.android.exoplayer2.ExoPlayerLibraryInfo;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.StreamVolumeManager;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.SystemHandlerWrapper;
import com.google.android.exoplayer2.util.Util;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

import kotlin.Unit;

import kr.co.sysavan.sscore.SsLogger;


import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Wraps an ExoPlayer instance bound to a player view and to the activity lifecycle,
 * and forwards playback events to the registered callbacks.
 */
public final class PlayerController {
    /**
     * Shared with FirstFrameListener for its debug output. It is created once, in the static
     * initializer.
     */
    public static final SsLogger LOG;

    /** Whether the player was playing before the last pause (for resume after foreground). */
    public boolean wasPlayingBeforePause;

    /** Whether the player has been released and should no longer be used. */
    public boolean released;

    /** Job of the most recent {@link #setSource} operation, cancelled by the next one. */
    public Job loadJob;

    public Function1<Object, Object> callback;

    /** Callback invoked when playback completes. */
    public Function1<Object, Object> onEndedCallback;

    /** Callback invoked when playback encounters an error. */
    public Function2<Object, Object, Object> onErrorCallback;

    /** Callback invoked when the playing state changes. */
    public Function2<Object, Object, Object> onPlayWhenReadyCallback;

    /** Callback invoked with (playWhenReady, width, height) once a loaded source is prepared. */
    public Function3<Boolean, Integer, Integer, Unit> onPrepareCompleteCallback;

    /**
     * Kept so release() can remove the lifecycle observer from the same lifecycle it was added to.
     */
    public final AppCompatActivity activity;

    /** The view displaying the video output. */
    public final StyledPlayerView playerView;

    /** Scope for coroutines launched by this controller, cancelled on release. */
    public final CoroutineScope coroutineScope;

    /** Time when this controller was created. */
    public final long startTimeMillis;

    /** The underlying ExoPlayer instance used for media playback. */
    public final ExoPlayerImpl player;

    /** Lifecycle observer that pauses/resumes playback with the activity lifecycle. */
    public final ExoPlayerHelper$ExoPlayerActivityLifecycleObserver lifecycleObserver;

    static {
        LOG = SsLogger.Companion.getLogger(logger -> Unit.INSTANCE);
    }

    public PlayerController(Cocos2dxActivity activity, StyledPlayerView playerView) {
        this.activity = activity;
        this.playerView = playerView;
        // A supervisor job means one failed child coroutine does not cancel the scope or its
        // sibling tasks. Only release() cancels the scope as a whole.
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        // Everything launched in this scope runs on the main thread, which is the thread the
        // player was built on.
        coroutineScope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getMain()));
        startTimeMillis = System.currentTimeMillis();
        // All media items go through the npk-aware data source and the default extractors,
        // whatever their URI scheme.
        NpkDataSourceFactory dataSourceFactory = new NpkDataSourceFactory();
        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(dataSourceFactory, new DefaultExtractorsFactory());
        ExoPlayer.Builder builder = new ExoPlayer.Builder(activity);
        // Each builder setting is guarded by a check that build has not run yet. Building is done
        // by marking buildCalled and then constructing ExoPlayerImpl directly, so this builder
        // cannot be built a second time.
        Assertions.checkState(!builder.buildCalled);
        builder.mediaSourceFactorySupplier = () -> mediaSourceFactory;
        Assertions.checkState(!builder.buildCalled);
        builder.audioAttributes = AudioAttributes.DEFAULT;
        // With audio attributes set and handleAudioFocus on, the player requests and abandons
        // audio focus itself as playWhenReady changes.
        builder.handleAudioFocus = true;
        Assertions.checkState(!builder.buildCalled);
        builder.buildCalled = true;
        player = new ExoPlayerImpl(builder);
        playerView.setPlayer(player);
        // The built-in controls are hidden, so playback changes only through this class's methods
        // and the lifecycle observer.
        playerView.setUseController(false);
        // The player starts paused, so a loaded source stays at its first frame until play() runs.
        player.setPlayWhenReady(false);
        lifecycleObserver = new ExoPlayerHelper$ExoPlayerActivityLifecycleObserver(this);
        // From here on, the observer pauses and resumes playback with the activity and calls
        // release() when the activity is destroyed.
        activity.getLifecycle().addObserver(lifecycleObserver);
        player.listeners.add(new PlaybackEventListener(this));
    }

    /**
     * Registers a first-frame listener, runs the given action and suspends until the
     * listener completes the continuation.
     */
    public static final Object awaitFirstFrame(PlayerController controller, Function0<Object> action, Continuation<Object> completion) {
        // The continuation wraps the caller's completion, intercepted so that resuming it
        // dispatches through the caller's dispatcher.
        CancellableContinuationImpl<Object> continuation = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(completion), 1);
        continuation.initCancellability();
        FirstFrameListener listener = new FirstFrameListener(controller, continuation);
        // The listener is added before action runs, so a READY state or first frame caused by the
        // action cannot be missed.
        controller.player.listeners.add(listener);
        action.invoke();
        // If the awaiting coroutine is cancelled, FirstFrameCancelHandler receives both the
        // controller and the listener added above.
        continuation.invokeOnCancellation(new FirstFrameCancelHandler(controller, listener));
        // Returns the suspension marker while the continuation has not been resumed. Otherwise it
        // returns the resumed value or throws the resumed error.
        return continuation.getResult();
    }

    /**
     * Loads the given video uri, cancelling any previous load operation.
     */
    public final void setSource(Uri uri) {
        // Cancelling is cooperative: the previous load stops at its next suspension point, not at
        // once.
        Job previousJob = this.loadJob;
        if (previousJob != null) {
            previousJob.cancel(null);
        }
        // After release() the scope is cancelled, so a job launched here is cancelled before its
        // body runs.
        this.loadJob = BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadSourceTask(this, uri));
    }

    public final CoroutineScope getScope() {
        return coroutineScope;
    }

    public final void loadMovie(String path) {
        // A path with no scheme yields a null scheme, which NpkRoutingDataSource sends to the
        // default source.
        setSource(Uri.parse(path));
    }

    /** The entry movieName inside the NPK package at npkPath, read by NpkSource. */
    public final void loadMovieNpk(String npkPath, String movieName) {
        // For example, npkPath "/data/a.npk" and movieName "m.mp4" build
        // npk:/data/a.npk?entry=m.mp4, whose npk scheme routes the read to NpkSource.
        setSource(new Uri.Builder().scheme("npk").path(npkPath).appendQueryParameter("entry", movieName).build());
    }

    public final void play() {
        // playWhenReady changes when this coroutine runs on the main dispatcher, not during this
        // call. A cancelled scope never runs it.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResumePlaybackContinuation(this, null));
    }

    public final void pause() {
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PausePlaybackContinuation(this, null));
    }

    public final void seekTo(int positionMs) {
        // The int milliseconds are widened to long, and the seek stays within the current media
        // item.
        player.seekTo(positionMs);
    }

    /** MoviePlayerProxy.VIEWMODE_* to the player view's resize mode. */
    public final void setViewMode(int viewMode) {
        // Index by view mode: 0 fill, 1 fit, 2 fixed width, 3 fixed height, 4 zoom, 5 fit again.
        // For example, viewMode 5 gives RESIZE_MODE_FIT.
        int[] resizeModes = {AspectRatioFrameLayout.RESIZE_MODE_FILL, AspectRatioFrameLayout.RESIZE_MODE_FIT, AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH,
                AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT, AspectRatioFrameLayout.RESIZE_MODE_ZOOM, AspectRatioFrameLayout.RESIZE_MODE_FIT};
        // Values below 0 or above 5 leave the current resize mode unchanged.
        if (viewMode >= 0 && viewMode < resizeModes.length) {
            playerView.setResizeMode(resizeModes[viewMode]);
        }
    }

    /**
     * Releases the player and its resources.
     * Safe to call multiple times; subsequent calls are no-ops.
     */
    public final void release() {
        if (!released) {
            // Set before any teardown step, so events and tasks triggered during teardown see the
            // controller as released.
            released = true;
            // Player release sequence, written out in full
            ExoPlayerImpl exoPlayer = player;
            // The log line carries the player's identity hash in hex, the device debug info and
            // the registered module list.
            StringBuilder builder = new StringBuilder("Release ")
                    .append(Integer.toHexString(System.identityHashCode(exoPlayer))).append(" [ExoPlayerLib/2.18.1] [")
                    .append(Util.DEVICE_DEBUG_INFO).append("] [");
            String registeredModules;
            // The module list is read under the lock on ExoPlayerLibraryInfo.class.
            synchronized (ExoPlayerLibraryInfo.class) {
                registeredModules = ExoPlayerLibraryInfo.registeredModulesString;
            }
            Log.i("ExoPlayerImpl", builder.append(registeredModules).append("]").toString());
            // From this point, release must run on the player's application thread.
            exoPlayer.verifyApplicationThread();
            if (Util.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                AudioTrack track = exoPlayer.keepSessionIdAudioTrack;
                if (track != null) {
                    track.release();
                    exoPlayer.keepSessionIdAudioTrack = null;
                }
            }
            // Stops the receiver that pauses on audio-becoming-noisy, and the stream volume
            // receiver below.
            exoPlayer.audioBecomingNoisyManager.setEnabled(false);
            StreamVolumeManager volumeManager = exoPlayer.streamVolumeManager;
            StreamVolumeManager.VolumeChangeReceiver volumeReceiver = volumeManager.receiver;
            if (volumeReceiver != null) {
                // An unregister failure is logged instead of thrown, so the rest of the release
                // still runs. The receiver is cleared in either case.
                try {
                    volumeManager.applicationContext.unregisterReceiver(volumeReceiver);
                } catch (RuntimeException e) {
                    Log.w("StreamVolumeManager", "Error unregistering stream volume receiver", e);
                }
                volumeManager.receiver = null;
            }
            // Wake and wifi locks are let go before the internal player stops.
            exoPlayer.wakeLockManager.setStayAwake(false);
            exoPlayer.wifiLockManager.setStayAwake(false);
            AudioFocusManager audioFocusManager = exoPlayer.audioFocusManager;
            // Clearing playerControl stops focus changes from reaching the player before focus is
            // abandoned.
            audioFocusManager.playerControl = null;
            audioFocusManager.abandonAudioFocusIfHeld();
            // A false result means the internal player did not release. It is reported as a player
            // error event, which has to happen before the listener set is released below.
            if (!exoPlayer.internalPlayer.release()) {
                exoPlayer.listeners.sendEvent(Player.EVENT_PLAYER_ERROR, new r1.a_2(21));
            }
            // After this the listener set stops delivering events, so PlaybackEventListener and
            // any FirstFrameListener no longer receive calls.
            exoPlayer.listeners.release();
            // Drops playback-info updates that are still queued, so none arrive after release.
            exoPlayer.playbackInfoUpdateHandler.handler.removeCallbacksAndMessages(null);
            ((DefaultBandwidthMeter) exoPlayer.bandwidthMeter).eventDispatcher.removeListener(exoPlayer.analyticsCollector);
            // The stored playback info is reset to IDLE, with its loading period set to the
            // current period, its buffered position set to the current position and no buffered
            // duration left.
            exoPlayer.playbackInfo = exoPlayer.playbackInfo.copyWithPlaybackState(Player.STATE_IDLE);
            exoPlayer.playbackInfo = exoPlayer.playbackInfo.copyWithLoadingMediaPeriodId(exoPlayer.playbackInfo.periodId);
            exoPlayer.playbackInfo.bufferedPositionUs = exoPlayer.playbackInfo.positionUs;
            exoPlayer.playbackInfo.totalBufferedDurationUs = 0L;
            DefaultAnalyticsCollector collector = (DefaultAnalyticsCollector) exoPlayer.analyticsCollector;
            SystemHandlerWrapper collectorHandler = collector.handler;
            // Throws if the analytics collector has no handler. Otherwise the posted work runs
            // later on that handler's thread.
            Assertions.checkStateNotNull(collectorHandler);
            collectorHandler.handler.post(new androidx.activity.b_2(7, collector));
            exoPlayer.trackSelector.release();
            // Surface callbacks are removed before the player-owned surface is released and
            // cleared.
            exoPlayer.removeSurfaceCallbacks();
            Surface surface = exoPlayer.ownedSurface;
            if (surface != null) {
                surface.release();
                exoPlayer.ownedSurface = null;
            }
            exoPlayer.currentCueGroup = CueGroup.EMPTY;
            // The view stops referencing the player, so it no longer draws from a released
            // instance.
            this.playerView.setPlayer(null);
            // Later lifecycle events, including onDestroy, no longer reach this controller.
            activity.getLifecycle().removeObserver(lifecycleObserver);
            // Cancels every coroutine launched in the scope, including the current loadJob and any
            // pending play, pause or first-frame tasks.
            CoroutineScopeKt.cancel(coroutineScope, null);
        }
    }
}
