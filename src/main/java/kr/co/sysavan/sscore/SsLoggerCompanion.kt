package kr.co.sysavan.sscore

import android.util.Log

/**
 * Creates, registers and writes through the SDK's loggers. SsLogger.Companion is one.
 */
open class SsLoggerCompanion {

    class Spec {
        var tag: String? = null
    }

    /**
     * Writes to android.util.Log when the logger is enabled and the category is not below
     * CoreLogger.globalLevel (null lets every level through).
     */
    fun log(logger: CoreLogger, category: LogCategory, msg: String, error: Throwable?) {
        val level = CoreLogger.globalLevel
        if (!logger.enabled || (level != null && category < level)) {
            return
        }
        val text = if (error == null) msg else msg + "\n" + Log.getStackTraceString(error)
        Log.println(category.priority, logger.tag, text)
    }

    fun create(tag: LogTag): SsLogger = register(SsLogger(tag.tag))

    fun create(block: Spec.() -> Unit): SsLogger {
        val spec = Spec().apply(block)
        return register(SsLogger(spec.tag ?: callerName()))
    }

    /** The logger is named after its caller's class and then handed to block. */
    fun getLogger(block: (SsLogger) -> Unit): SsLogger = register(SsLogger(callerName())).also(block)

    fun get(tag: String): SsLogger =
        synchronized(CoreLogger.loggers) { CoreLogger.loggers[tag] as? SsLogger } ?: register(SsLogger(tag))

    private fun register(logger: SsLogger): SsLogger {
        synchronized(CoreLogger.loggers) {
            CoreLogger.loggers[logger.tag] = logger
        }
        return logger
    }

    // The first frame outside the logger plumbing, lambdas and lazy holders.
    private fun callerName(): String {
        val plumbing = listOf("kr.co.sysavan.sscore.SsLogger", "kr.co.sysavan.sscore.CoreInitializers",
            "kr.co.sysavan.sscore.LoggerFactory", "kotlin.", "java.", "dalvik.")
        val frame = Throwable().stackTrace.firstOrNull { element -> plumbing.none { element.className.startsWith(it) } }
        return frame?.className?.substringAfterLast('.')?.substringBefore('$') ?: "SsLogger"
    }
}
