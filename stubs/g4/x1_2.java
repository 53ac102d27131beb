// Stand-in for ExoPlayer 2.18.1's Player.Listener (shrunk name): every callback is a no-op default.
package g4;

import java.util.List;

public interface x1_2 {
    default void A(int reason, boolean flag) {}

    default void B(q_2 error) {}

    default void C(int playbackState) {}

    default void D(p_2 deviceInfo) {}

    default void E(boolean flag) {}

    default void F(y5.w_2 videoSize) {}

    default void I(int width, int height) {}

    default void J(v1_2 commands) {}

    default void K() {}

    default void L(int reason, y1_2 oldPosition, y1_2 newPosition) {}

    default void M(e1_2 mediaItem, int reason) {}

    default void N(p2_2 tracks) {}

    default void O(w1_2 events) {}

    default void P(y4.b_2 metadata) {}

    default void Q(int value, boolean flag) {}

    default void S(boolean isPlaying) {}

    default void a(int value) {}

    default void b(t1_2 parameters) {}

    default void d(int value) {}

    default void g(u5.z_2 parameters) {}

    default void k() {}

    default void p(int value) {}

    default void q(k5.c_2 cues) {}

    default void r(q_2 error) {}

    default void s(boolean flag) {}

    default void u() {}

    default void v(g1_2 metadata) {}

    default void w() {}

    default void x(boolean flag) {}

    default void y(List cues) {}

    default void z(int value, boolean flag) {}
}
