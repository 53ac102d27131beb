/*
 * The methods d and debug log at the same Debug level. Only the two-argument info and e take a
 * throwable, and log appends its stack trace after a newline.
 */
package kr.co.sysavan.sscore

/**
 * The SDK's logger. Each call goes through SsLoggerCompanion.log with its LogCategory.
 */
open class SsLogger(tag: String) : CoreLogger(tag) {

    fun d(msg: String) = log(this, LogCategory.Debug, msg, null)

    fun debug(msg: String) = log(this, LogCategory.Debug, msg, null)

    fun info(msg: String) = log(this, LogCategory.Info, msg, null)

    fun info(msg: String, error: Throwable?) = log(this, LogCategory.Info, msg, error)

    fun verbose(msg: String) = log(this, LogCategory.Verbose, msg, null)

    fun e(msg: String, error: Throwable?) = log(this, LogCategory.Error, msg, error)

    fun warning(msg: String) = log(this, LogCategory.Warning, msg, null)

    companion object : SsLoggerCompanion() {
        // The field is exposed as a static field on SsLogger for Java callers.
        @JvmField
        var logCategory: LogCategory? = null
    }
}
