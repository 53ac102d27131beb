// Stand-in for kotlinx.coroutines.CompletableJob (shrunk name): wraps the real job.
package ob;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;

public final class i1_2 {
    public final CompletableJob job;

    public i1_2(CompletableJob job) {
        this.job = job;
    }

    public CoroutineContext u(CoroutineContext context) {
        return job.plus(context);
    }
}
