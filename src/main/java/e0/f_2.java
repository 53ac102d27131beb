// The SDK's run-once guard under its shrunk name: runs the first action it is given, once.
package e0;

import kotlin.jvm.functions.Function0;

public final class f_2 {
    private boolean done;

    public f_2(int id) {
    }

    public synchronized void a(Function0 action) {
        if (!done) {
            done = true;
            action.invoke();
        }
    }
}
