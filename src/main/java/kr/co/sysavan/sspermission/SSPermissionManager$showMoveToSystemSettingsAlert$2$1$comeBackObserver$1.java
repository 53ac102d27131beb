package kr.co.sysavan.sspermission;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;

/**
 * Resumes the waiting continuation after the screen has been left and then shown again, and then
 * stops observing.
 */
public final class SSPermissionManager$showMoveToSystemSettingsAlert$2$1$comeBackObserver$1 implements DefaultLifecycleObserver {
    public final CancellableContinuation<? super Unit> continuation;
    public final Lifecycle lifecycle;
    public boolean stopped;

    public SSPermissionManager$showMoveToSystemSettingsAlert$2$1$comeBackObserver$1(CancellableContinuation<? super Unit> continuation, Lifecycle lifecycle) {
        this.continuation = continuation;
        this.lifecycle = lifecycle;
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        // Records that the screen was left, so an onResume that fires before leaving does not
        // resume too early.
        this.stopped = true;
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        // Resume only once the user has left for the settings screen and come back
        if (this.stopped) {
            this.continuation.resumeWith(Unit.INSTANCE);
            // Removing itself means the continuation is resumed at most once, even if onResume fires
            // again later.
            this.lifecycle.removeObserver(this);
        }
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }
}
