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

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import u5.z_2;

import y5.w_2;

/**
 * Forwards playback end, playing-state changes and player errors to the controller's callbacks.
 */
public final class PlaybackEventListener implements x1_2 {
    public final PlayerController helper;

    /**
     * Only C, S and r forward to the controller; every other event is ignored.
     */
    @Override
    public final void A(int value, boolean flag) {}

    @Override
    public final void B(q_2 error) {}

    @Override
    public final void C(int playbackState) {
        // 4: playback ended
        if (playbackState == 4) {
            PlayerController controller = helper;
            // No callback reaches the owner once the controller is released, and a null callback
            // is skipped.
            if (!controller.released) {
                Function1<Object, Object> endedCallback = controller.onEndedCallback;
                if (endedCallback != null) {
                    endedCallback.invoke(controller);
                }
            }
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

    /**
     * Passes the playing state straight through on every change, in either direction.
     */
    @Override
    public final void S(boolean isPlaying) {
        PlayerController controller = helper;
        if (!controller.released) {
            Function2<Object, Object, Object> playWhenReadyCallback = controller.onPlayWhenReadyCallback;
            if (playWhenReadyCallback != null) {
                playWhenReadyCallback.invoke(controller, isPlaying);
            }
        }
    }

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
    public final void r(q_2 error) {
        // Same rule as the other callbacks: dropped after release or when none is set.
        PlayerController controller = helper;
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
    public final void u() {}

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

    public PlaybackEventListener(PlayerController helper) {
        this.helper = helper;
    }
}
