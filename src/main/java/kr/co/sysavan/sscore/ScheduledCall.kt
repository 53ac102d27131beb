/*
 * Debounces tasks through a shared DelayedTaskRunner: each call, while holding the runner's mutex,
 * either drops itself when a newer-numbered job is still active, or cancels that job and launches
 * its own delayed task, recording its count.
 */
package kr.co.sysavan.sscore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

internal class ScheduledCall(
    private val owner: DelayedTaskRunner,
    private val count: Int,
    private val context: CoroutineContext,
    private val delay: Long,
    private val task: suspend () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val mutex = owner.mutex
        mutex.lock()
        try {
            if (owner.job?.isActive == true) {
                // With count 5 active, a call numbered 3 returns, while 7 cancels and replaces it.
                if (owner.counter > count) {
                    return /** outdated **/
                }
                owner.job?.cancel(null) /** cancel and recall **/
            }
            owner.counter = count
            owner.job = owner.scope.launch(context) {
                DelayedCall(delay, task).run()
            }
        } finally {
            mutex.unlock()
        }
    }
}
