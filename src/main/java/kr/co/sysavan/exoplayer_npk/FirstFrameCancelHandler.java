// The player's cancellation handler (id 4): when the wait for the first frame is cancelled, the first-frame listener is taken off the player.
package kr.co.sysavan.exoplayer_npk;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FirstFrameCancelHandler implements Function1<Object, Object> {
    private final PlayerController controller;
    private final FirstFrameListener listener;

    public FirstFrameCancelHandler(int id, PlayerController controller, FirstFrameListener listener) {
        this.controller = controller;
        this.listener = listener;
    }

    @Override
    public Object invoke(Object cause) {
        controller.player.removeListener(listener);
        return Unit.INSTANCE;
    }
}
