/*
 * Suspends until ActivityTracker.activityFlow emits its first value, then returns without using
 * it.
 */
package permission

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.take
import kr.co.sysavan.sscore.ActivityTracker

class CoreStartCoroutine {
    suspend fun run() {
        val activityFlow = ActivityTracker.activityFlow
        activityFlow.take(1).collect()
    }
}
