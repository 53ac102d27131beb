// Stand-in for androidx.work.impl.WorkManagerImpl (shrunk name): wraps the real one.
package h2;

import android.content.Context;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;
import java.util.List;

public final class l_2 {
    public final WorkManagerImpl workManager;
    public final Object I;

    l_2(WorkManagerImpl workManager) {
        this.workManager = workManager;
        I = new f.e_2(workManager.getWorkTaskExecutor());
    }

    public static l_2 u(Context context) {
        return new l_2(WorkManagerImpl.getInstance(context));
    }

    public void s(List requests) {
        workManager.enqueue((List<? extends WorkRequest>) requests);
    }
}
