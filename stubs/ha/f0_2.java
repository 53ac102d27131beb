// Stand-in for the FCM token-task completion listener lambda (shrunk name, id 15).
package ha;

import java.util.function.Consumer;

import r7.i_2;

public final class f0_2 implements Consumer<i_2> {
    public f0_2(int id, Object target) {
    }

    @Override
    public void accept(i_2 task) {
        // The token task of this host always fails. The success branch (SSPush_FCM.handleTokenChanged) joins at merge.
    }
}
