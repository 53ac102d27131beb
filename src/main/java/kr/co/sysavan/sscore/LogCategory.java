package kr.co.sysavan.sscore;

import android.util.Log;

/**
 * Log levels in increasing order, so that a level below CoreLogger.globalLevel can be skipped.
 */
public enum LogCategory {
    Verbose(Log.VERBOSE),
    Debug(Log.DEBUG),
    Info(Log.INFO),
    Warning(Log.WARN),
    Error(Log.ERROR);

    /** The android.util.Log priority of this level. */
    public final int priority;

    LogCategory(int priority) {
        this.priority = priority;
    }
}
