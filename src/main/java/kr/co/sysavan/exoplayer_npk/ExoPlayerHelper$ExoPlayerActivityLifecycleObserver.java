package kr.co.sysavan.exoplayer_npk;

import android.opengl.GLSurfaceView;
import android.os.Build;
import android.view.View;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Pauses and resumes the player with the activity lifecycle. Up to API 23 this follows
 * resume/pause, above it follows start/stop. Destroying the activity releases the player.
 */
final class ExoPlayerHelper$ExoPlayerActivityLifecycleObserver implements DefaultLifecycleObserver {
    public final PlayerController controller;

    @Override
    public final void onResume(LifecycleOwner owner) {
        // Only on SDK 23 and below; above it onStart() resumes instead, so one path runs per device.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            resumePlayback();
        }
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        // Safe to repeat: release() returns at once when already released.
        controller.release();
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {}

    @Override
    public final void onStop(LifecycleOwner owner) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            pausePlayback();
        }
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            resumePlayback();
        }
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            pausePlayback();
        }
    }

    public final void pausePlayback() {
        View surfaceView = controller.playerView.surfaceView;
        // Only a GLSurfaceView is paused; other surface view types are left alone.
        if (surfaceView instanceof GLSurfaceView) {
            ((GLSurfaceView) surfaceView).onPause();
        }
        if (!controller.released) {
            // Captured before setPlayWhenReady(false) so it holds the state from before this pause.
            controller.wasPlayingBeforePause = controller.player.getPlayWhenReady();
            controller.player.setPlayWhenReady(false);
        }
    }

    public final void resumePlayback() {
        View surfaceView = controller.playerView.surfaceView;
        if (surfaceView instanceof GLSurfaceView) {
            ((GLSurfaceView) surfaceView).onResume();
        }
        // A player that was not playing before the pause is not restarted here.
        if (!controller.released && controller.wasPlayingBeforePause) {
            controller.player.setPlayWhenReady(true);
        }
    }

    public ExoPlayerHelper$ExoPlayerActivityLifecycleObserver(PlayerController controller) {
        this.controller = controller;
    }
}
