package kr.co.sysavan.sscore

import kotlinx.coroutines.CoroutineScope

/**
 * Returns a block that delegates to AppLaunchTracker.repeatOnForeground.
 */
fun repeatOnForegroundBlock(): suspend CoroutineScope.() -> Unit = {
    AppLaunchTracker.repeatOnForeground()
}
