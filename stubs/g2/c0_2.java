// Stand-in for androidx.work.WorkRequest.Builder (shrunk name): a() builds the real OneTimeWorkRequest.
package g2;

import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public abstract class c0_2 {
    private final Class<? extends ListenableWorker> worker;
    public final Spec b = new Spec();
    public final Set c = new LinkedHashSet();

    c0_2(Class<? extends ListenableWorker> worker) {
        this.worker = worker;
    }

    public Object a() {
        OneTimeWorkRequest.Builder real = new OneTimeWorkRequest.Builder(worker).setInitialDelay(b.g, TimeUnit.MILLISECONDS);
        if (b.j != null) {
            real.setConstraints(b.j.constraints);
        }
        for (Object tag : c) {
            real.addTag((String) tag);
        }
        return real.build();
    }

    public static final class Spec {
        public long g;
        public d_2 j;
    }
}
