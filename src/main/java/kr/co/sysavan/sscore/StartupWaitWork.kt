package kr.co.sysavan.sscore

/**
 * Returns null when there is no foreground job; otherwise cancels it and waits until it finishes.
 */
suspend fun startupWaitWork(): Unit? {
    return AppLaunchTracker.foregroundJob?.let { env ->
        env.cancel(null)
        env.join()
    }
}
