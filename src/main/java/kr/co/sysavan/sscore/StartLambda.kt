package kr.co.sysavan.sscore

import kotlinx.coroutines.CoroutineScope

/**
 * Returns a block that delegates to AppLaunchTracker.repeatReportOnForeground.
 */
fun startLambda(): suspend CoroutineScope.() -> Unit = {
    AppLaunchTracker.repeatReportOnForeground()
}
