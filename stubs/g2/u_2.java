// Stand-in for androidx.work.OneTimeWorkRequest.Builder (shrunk name).
package g2;

import androidx.work.ListenableWorker;

public class u_2 extends c0_2 {
    public u_2(Class<? extends ListenableWorker> worker) {
        super(worker);
    }
}
