package permission

import kr.co.sysavan.sscore.ActivityTracker

/**
 * PermissionRequester launches this as its root job and joins it before returning.
 */
class CoreStartCoroutine {
    suspend fun run() {
        val activityFlow = ActivityTracker.activityFlow
        rb.j_2(activityFlow).a(sb.f_2.F)
    }
}
