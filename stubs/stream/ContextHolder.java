// Stand-in for kotlinx.coroutines.SupervisorJob() under a readable rename: a new real SupervisorJob.
package stream;

import kotlin.coroutines.CoroutineContext;

public final class ContextHolder {
    public static CoroutineContext current() {
        return kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
    }
}
