// Stand-in for androidx.work.impl.utils.CancelWorkRunnable for a tag (shrunk name): hands on to the real one.
package q2;

import androidx.work.impl.utils.CancelWorkRunnable;

public class b_2 implements Runnable {
    private final h2.l_2 workManager;
    private final String tag;

    public b_2(h2.l_2 workManager, String tag, boolean unused) {
        this.workManager = workManager;
        this.tag = tag;
    }

    @Override
    public void run() {
        CancelWorkRunnable.forTag(tag, workManager.workManager).run();
    }
}
