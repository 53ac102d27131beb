// Stand-in for ExoPlayer 2.18.1's ListenerSet.Event lambda (shrunk name, id 21): the release-timeout player error.
package r1;

import java.util.function.Consumer;

import g4.q_2;
import g4.x1_2;

public final class a_2 implements Consumer<x1_2> {
    public a_2(int id) {
    }

    @Override
    public void accept(x1_2 listener) {
        listener.r(new q_2("Player release timed out.", null, 1003));
    }
}
