// The player's cancellation handler: when the wait for the first frame is cancelled, the first-frame listener is taken off the player.
package kr.co.sysavan.exoplayer_npk;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FirstFrameCancelHandler implements Function1<Throwable, Unit> {
    private final PlayerController controller;
    private final FirstFrameListener listener;

    public FirstFrameCancelHandler(PlayerController controller, FirstFrameListener listener) {
        this.controller = controller;
        this.listener = listener;
    }

    @Override
    public Unit invoke(Throwable cause) {
        controller.player.removeListener(listener);
        return Unit.INSTANCE;
    }
}
