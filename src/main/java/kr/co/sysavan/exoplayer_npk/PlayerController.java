package kr.co.sysavan.exoplayer_npk;

import android.media.AudioTrack;
import android.net.Uri;
import android.view.Surface;

import androidx.appcompat.app.AppCompatActivity;

import f.b0_2;

import g4.g0_2;
import g4.i2_2;
import g4.n0_2;
import g4.r_2;
import g4.s1_2;
import g4.v_2;

import h4.t;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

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

import v5.k0_2;

import w5.s_2;

import x5.d0_2;

/**
 * Wraps an ExoPlayer instance bound to a player view and to the activity lifecycle,
 * and forwards playback events to the registered callbacks.
 */
public final class PlayerController {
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
    public kotlin.jvm.functions.Function3<Boolean, Integer, Integer, kotlin.Unit> onPrepareCompleteCallback;

    public final AppCompatActivity activity;

    /** The view displaying the video output. */
    public final k0_2 playerView;

    /** Scope for coroutines launched by this controller, cancelled on release. */
    public final CoroutineScope coroutineScope;

    /** Time when this controller was created. */
    public final long startTimeMillis;

    /** The underlying ExoPlayer instance used for media playback. */
    public final g0_2 player;

    /** Lifecycle observer that pauses/resumes playback with the activity lifecycle. */
    public final ExoPlayerHelper$ExoPlayerActivityLifecycleObserver lifecycleObserver;

    static {
        LOG = SsLogger.Companion.getLogger(logger -> Unit.INSTANCE);
    }

    public PlayerController(Cocos2dxActivity activity, k0_2 playerView) {
        this.activity = activity;
        this.playerView = playerView;
        // A new job per controller, so cancelling this scope on release touches no other
        // controller.
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        coroutineScope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getMain()));
        startTimeMillis = System.currentTimeMillis();
        NpkDataSourceFactory dataSourceFactory = new NpkDataSourceFactory();
        h5.l_2 mediaSourceFactory = new h5.l_2(dataSourceFactory, new l4.j_2());
        v_2 builder = new v_2(activity);
        com.bumptech.glide.c_2.z(!builder.u);
        builder.d = new r_2(0, mediaSourceFactory);
        i4.e_2 audioAttributes = i4.e_2.L;
        com.bumptech.glide.c_2.z(!builder.u);
        builder.j = audioAttributes;
        builder.k = true;
        com.bumptech.glide.c_2.z(!builder.u);
        builder.u = true;
        player = new g0_2(builder);
        playerView.setPlayer(player);
        playerView.setUseController(false);
        player.P(false);
        // Registered only after player is assigned, because the observer's handlers and the event
        // listener read controller.player.
        lifecycleObserver = new ExoPlayerHelper$ExoPlayerActivityLifecycleObserver(this);
        activity.getLifecycle().addObserver(lifecycleObserver);
        PlaybackEventListener eventListener = new PlaybackEventListener(this);
        player.l.a(eventListener);
    }

    /**
     * Registers a first-frame listener, runs the given action and suspends until the
     * listener completes the continuation.
     */
    public static final Object awaitFirstFrame(PlayerController helper, Function0<Object> action, Continuation<Object> completion) {
        CancellableContinuationImpl<Object> continuation = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(completion), 1);
        continuation.initCancellability();
        FirstFrameListener listener = new FirstFrameListener(helper, continuation);
        g0_2 exoPlayer = helper.player;
        // Attached before the action runs, so events the action triggers reach the listener.
        exoPlayer.l.a(listener);
        action.invoke();
        continuation.invokeOnCancellation((Function1) new FirstFrameCancelHandler(4, helper, listener));
        return continuation.getResult();
    }

    /**
     * Loads the given video uri, cancelling any previous load operation.
     */
    public final void setSource(Uri uri) {
        Job previousJob = this.loadJob;
        if (previousJob != null) {
            // Only the newest load survives; loadJob is null on the first call.
            previousJob.cancel(null);
        }
        LoadSourceTask task = new LoadSourceTask(this, uri, null);
        this.loadJob = BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
    }

    public final CoroutineScope getScope() {
        return coroutineScope;
    }

    public final void loadMovie(String path) {
        setSource(Uri.parse(path));
    }

    /** The entry movieName inside the NPK package at npkPath, read by NpkSource. */
    public final void loadMovieNpk(String npkPath, String movieName) {
        setSource(new Uri.Builder().scheme("npk").path(npkPath).appendQueryParameter("entry", movieName).build());
    }

    public final void play() {
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResumePlaybackContinuation(this, null));
    }

    public final void pause() {
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PausePlaybackContinuation(this, null));
    }

    public final void seekTo(int positionMs) {
        player.seekTo(positionMs);
    }

    /** MoviePlayerProxy.VIEWMODE_* to the player view's resize mode (0 fit, 1 fixed width, 2 fixed height, 3 fill, 4 zoom). */
    public final void setViewMode(int viewMode) {
        int[] resizeModes = {3, 0, 1, 2, 4, 0};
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
            // Set first, so listener callbacks and pending tasks that fire during teardown see
            // released and leave the player alone.
            released = true;
            // Player release sequence, written out in full
            g0_2 exoPlayer = player;
            StringBuilder builder = new StringBuilder("Release ")
                    .append(Integer.toHexString(System.identityHashCode(exoPlayer))).append(" [ExoPlayerLib/2.18.1] [")
                    .append(d0_2.e).append("] [");
            String registeredModules;
            // The module list is read under the lock on n0_2.class.
            synchronized (n0_2.class) {
                registeredModules = n0_2.b;
            }
            x5.o_2.f("ExoPlayerImpl", builder.append(registeredModules).append("]").toString());
            exoPlayer.Y();
            if (d0_2.a < 21) {
                AudioTrack track = exoPlayer.P;
                if (track != null) {
                    track.release();
                    exoPlayer.P = null;
                }
            }
            exoPlayer.z.i(false);
            i2_2 volumeManager = exoPlayer.B;
            b0_2 volumeReceiver = volumeManager.e;
            if (volumeReceiver != null) {
                // A failed unregister is logged and swallowed so teardown carries on; the receiver
                // field is cleared either way.
                try {
                    volumeManager.a.unregisterReceiver(volumeReceiver);
                } catch (RuntimeException e) {
                    x5.o_2.h("StreamVolumeManager", "Error unregistering stream volume receiver", e);
                }
                volumeManager.e = null;
            }
            exoPlayer.C.h(false);
            exoPlayer.D.h(false);
            g4.d_2 audioFocusManager = exoPlayer.A;
            audioFocusManager.c = null;
            audioFocusManager.a();
            if (!exoPlayer.k.z()) {
                exoPlayer.l.l(10, new r1.a_2(21));
            }
            exoPlayer.l.i();
            exoPlayer.i.a.removeCallbacksAndMessages(null);
            w5.e_2 bandwidthMeter = exoPlayer.t;
            h4.a_2 analyticsCollector = exoPlayer.r;
            ((s_2) bandwidthMeter).b.m(analyticsCollector);
            s1_2 playbackInfo = exoPlayer.i0.f(1);
            exoPlayer.i0 = playbackInfo;
            s1_2 resetPlaybackInfo = playbackInfo.a(playbackInfo.b);
            exoPlayer.i0 = resetPlaybackInfo;
            resetPlaybackInfo.p = resetPlaybackInfo.r;
            exoPlayer.i0.q = 0L;
            t collector = (t) exoPlayer.r;
            x5.b0_2 collectorHandler = collector.M;
            com.bumptech.glide.c_2.C(collectorHandler);
            androidx.activity.b_2 collectorRelease = new androidx.activity.b_2(7, collector);
            // The collector's release is posted to its own handler rather than run inline.
            collectorHandler.a.post(collectorRelease);
            exoPlayer.h.a();
            exoPlayer.M();
            Surface surface = exoPlayer.R;
            if (surface != null) {
                surface.release();
                exoPlayer.R = null;
            }
            exoPlayer.c0 = k5.c_2.G;
            // The view is detached after the player teardown; removing the observer stops
            // lifecycle events reaching a released player.
            this.playerView.setPlayer(null);
            activity.getLifecycle().removeObserver(lifecycleObserver);
            // Cancelling the scope last also ends any pending load or first-frame task.
            CoroutineScopeKt.cancel(coroutineScope, null);
        }
    }
}
