package kr.co.sysavan.sscore

/**
 * join waits for the job's finally blocks, such as the session save, to finish; returns null when
 * no job exists.
 */
suspend fun stopForegroundJob(): Unit? {
    return AppLaunchTracker.foregroundJob?.let { job ->
        job.cancel(null)
        job.join()
    }
}
