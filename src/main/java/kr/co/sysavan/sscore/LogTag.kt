package kr.co.sysavan.sscore

/**
 * Fixed logger tags for SsLogger.create(LogTag).
 */
enum class LogTag(val tag: String) {
    LAUNCH_TRACKER("AppLaunchTracker")
}
