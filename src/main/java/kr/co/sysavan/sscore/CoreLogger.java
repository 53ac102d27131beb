/*
 * Routes log calls for a tag through SsLogger.Companion.log, choosing the LogCategory for each
 * level.
 */
package kr.co.sysavan.sscore;

import java.util.LinkedHashMap;

/**
 * A named logger. Every level goes through SsLogger.Companion.log with a LogCategory. The loggers map keeps
 * insertion order.
 */
public class CoreLogger {
    public static LogCategory globalLevel;
    public static final LinkedHashMap loggers;
    public final String tag;
    public boolean enabled;

    static {
        loggers = new LinkedHashMap();
    }

    /**
     * New loggers start enabled. Nothing in this class reads the flag, so filtering on it is left
     * to SsLogger.
     */
    public CoreLogger(String tag) {
        this.tag = tag;
        this.enabled = true;
    }

    /**
     * The static info and verbose helpers take the logger as an argument and pass no Throwable.
     * The instance methods accept an optional error.
     */
    public static void info(CoreLogger logger, String msg) {
        SsLogger.Companion.log(logger, LogCategory.Info, msg, null);
    }

    public static void verbose(CoreLogger logger, String msg) {
        SsLogger.Companion.log(logger, LogCategory.Verbose, msg, null);
    }

    public final void debug(String msg, Throwable error) {
        SsLogger.Companion.log(this, LogCategory.Debug, msg, error);
    }

    public final void error(String msg, Throwable error) {
        SsLogger.Companion.log(this, LogCategory.Error, msg, error);
    }

    public final void warning(String msg, Throwable error) {
        SsLogger.Companion.log(this, LogCategory.Warning, msg, error);
    }
}
