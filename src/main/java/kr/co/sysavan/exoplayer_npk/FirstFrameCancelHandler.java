// The player's cancellation handler (id 4): when the wait for the first frame is cancelled, the first-frame listener is taken off the player.
package kr.co.sysavan.exoplayer_npk;

import kotlin.Unit;

public final class FirstFrameCancelHandler implements gb.l_2 {
    private final PlayerController controller;
    private final FirstFrameListener listener;

    public FirstFrameCancelHandler(int id, PlayerController controller, FirstFrameListener listener) {
        this.controller = controller;
        this.listener = listener;
    }

    @Override
    public Object c(Object cause) {
        controller.player.removeListener(listener);
        return Unit.INSTANCE;
    }
}
