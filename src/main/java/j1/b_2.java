// The SDK's own cancellation handler under its shrunk name (R8-merged lambda, id 4): when the wait for the first frame is cancelled, the first-frame listener is taken off the player.
package j1;

import kotlin.jvm.functions.Function1;
import kr.co.sysavan.exoplayer_npk.FirstFrameListener;
import kr.co.sysavan.exoplayer_npk.PlayerController;

public final class b_2 implements Function1<Object, Object> {
    private final PlayerController controller;
    private final FirstFrameListener listener;

    public b_2(int id, PlayerController controller, FirstFrameListener listener) {
        this.controller = controller;
        this.listener = listener;
    }

    @Override
    public Object invoke(Object cause) {
        controller.player.removeListener(listener);
        return xa.h_2.a;
    }
}
