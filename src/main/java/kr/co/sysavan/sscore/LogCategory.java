package kr.co.sysavan.sscore;

/**
 * Log levels in increasing order, so that a level below CoreLogger.globalLevel can be skipped.
 */
public enum LogCategory {
    Verbose(2),
    Debug(3),
    Info(4),
    Warning(5),
    Error(6);

    /** The android.util.Log priority of this level. */
    public final int priority;

    LogCategory(int priority) {
        this.priority = priority;
    }
}
