// Stand-in for kotlinx.coroutines.Job (shrunk name): extends the real one; Of hands every call on to a real job.
package ob

import java.util.concurrent.CancellationException
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

interface z0_2 : Job {
    fun R(cause: CancellationException?) = cancel(cause)

    @OptIn(InternalCoroutinesApi::class)
    class Of(job: Job) : z0_2, Job by job
}
