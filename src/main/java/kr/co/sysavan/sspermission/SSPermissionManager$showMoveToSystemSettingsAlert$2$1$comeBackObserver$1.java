package kr.co.sysavan.sspermission;

import androidx.lifecycle.b0_2;
import androidx.lifecycle.f_2;
import androidx.lifecycle.q_2;
import androidx.lifecycle.z_2;
import kotlin.Unit;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;

/**
 * Resumes the waiting continuation after the screen has been left and then shown again, and then
 * stops observing.
 */
public final class SSPermissionManager$showMoveToSystemSettingsAlert$2$1$comeBackObserver$1 implements f_2 {
    public final /* synthetic */ CancellableContinuation<? super Unit> $callback;
    public final /* synthetic */ q_2 $lifecycle;
    public boolean stopped;

    public SSPermissionManager$showMoveToSystemSettingsAlert$2$1$comeBackObserver$1(CancellableContinuation<? super Unit> continuation, b0_2 lifecycle) {
        this.$callback = continuation;
        this.$lifecycle = lifecycle;
    }

    @Override // androidx.lifecycle.f_2
    public final void e(z_2 owner) {
        // Records that the screen was left, so a callback a that fires before leaving does not
        // resume too early.
        this.stopped = true;
    }

    @Override // androidx.lifecycle.f_2
    public final void a(z_2 owner) {
        // Resume only once the user has left for the settings screen and come back
        if (this.stopped) {
            this.$callback.resumeWith(Unit.INSTANCE);
            // Removing itself means the continuation is resumed at most once, even if a fires
            // again later.
            this.$lifecycle.b(this);
        }
    }

    @Override // androidx.lifecycle.f_2
    public final void c(z_2 owner) {
    }

    @Override // androidx.lifecycle.f_2
    public final void b(z_2 owner) {
    }

    @Override // androidx.lifecycle.f_2
    public final void f(z_2 owner) {
    }

    @Override // androidx.lifecycle.f_2
    public final void g(z_2 owner) {
    }
}
