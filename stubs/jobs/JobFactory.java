// Stand-in for kotlinx.coroutines.JobKt.Job() under a readable rename.
package jobs;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;

public final class JobFactory {
    public static CompletableJob newJob() {
        return JobKt.Job(null);
    }
}
