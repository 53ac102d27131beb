// Stand-in for androidx.work.ListenableWorker.Result.Success (shrunk name; the real class is final): holds the real result.
package g2;

import androidx.work.Data;
import androidx.work.ListenableWorker;

public final class q_2 {
    public final ListenableWorker.Result result;

    public q_2(Data outputData) {
        result = ListenableWorker.Result.success(outputData);
    }
}
