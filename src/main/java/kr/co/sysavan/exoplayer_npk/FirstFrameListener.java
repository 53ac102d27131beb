package kr.co.sysavan.exoplayer_npk;

import g4.e1_2;
import g4.g1_2;
import g4.p2_2;
import g4.p_2;
import g4.q_2;
import g4.t1_2;
import g4.v1_2;
import g4.w1_2;
import g4.x1_2;
import g4.y1_2;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CoroutineStart;

import u5.z_2;

import y5.w_2;

/**
 * Listener that records the first rendered video frame and, once the player is ready,
 * starts a task that completes the waiting continuation.
 */
public final class FirstFrameListener implements x1_2 {
    /**
     * Set to true by u() and never reset in this class.
     */
    public boolean firstFrameRendered;
    public boolean completed;
    public final PlayerController helper;
    public final CancellableContinuation<Object> continuation;
    public final long timeoutMillis;

    public FirstFrameListener(PlayerController helper, CancellableContinuationImpl<Object> continuation) {
        this.helper = helper;
        this.continuation = continuation;
        timeoutMillis = 1000L;
    }

    @Override
    public final void A(int value, boolean flag) {}

    @Override
    public final void B(q_2 error) {}

    @Override
    public final void C(int playbackState) {
        // Every state change is logged, not only the ready one.
        PlayerController.LOG.debug("onPlaybackStateChanged(): " + playbackState, null);
        // 3: ready to play
        if (playbackState == 3) {
            PlayerController controller = helper;
            // Each report of state 3 launches another task in the controller's scope, and the task
            // receives this listener. release() cancels that scope, which stops tasks still
            // pending.
            BuildersKt.launch(controller.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FirstFrameReadyTask(this, controller, null));
        }
    }

    @Override
    public final void D(p_2 info) {}

    @Override
    public final void E(boolean flag) {}

    @Override
    public final void F(w_2 videoSize) {}

    @Override
    public final void I(int width, int height) {}

    @Override
    public final void J(v1_2 value) {}

    @Override
    public final void K() {}

    @Override
    public final void L(int reason, y1_2 oldPosition, y1_2 newPosition) {}

    @Override
    public final void M(e1_2 mediaItem, int reason) {}

    @Override
    public final void N(p2_2 value) {}

    @Override
    public final void O(w1_2 value) {}

    @Override
    public final void P(y4.b_2 metadata) {}

    @Override
    public final void Q(int value, boolean flag) {}

    @Override
    public final void S(boolean flag) {}

    @Override
    public final void a(int value) {}

    @Override
    public final void b(t1_2 value) {}

    @Override
    public final void d(int value) {}

    @Override
    public final void g(z_2 value) {}

    @Override
    public final void k() {}

    @Override
    public final void p(int value) {}

    @Override
    public final void q(k5.c_2 cues) {}

    @Override
    public final void r(q_2 error) {}

    @Override
    public final void s(boolean flag) {}

    @Override
    public final void u() {
        PlayerController.LOG.debug("onRenderedFirstFrame()", null);
        // A repeated report leaves the flag true; nothing here clears it.
        firstFrameRendered = true;
    }

    @Override
    public final void v(g1_2 metadata) {}

    @Override
    public final void w() {}

    @Override
    public final void x(boolean flag) {}

    @Override
    public final void y(List list) {}

    @Override
    public final void z(int value, boolean flag) {}
}
