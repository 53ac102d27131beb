// The SDK's run-once guard: runs the first action it is given, once.
package kr.co.sysavan.sscore;

import kotlin.jvm.functions.Function0;

public final class RunOnceGuard {
    private boolean done;

    public synchronized void runOnce(Function0 action) {
        if (!done) {
            done = true;
            action.invoke();
        }
    }
}
