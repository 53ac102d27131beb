/*
 * The single instance is a no-argument function, and each invoke registers a new SsLogger, named
 * after the class that called it, and passes it to STORE_LAUNCHER_LOGGER_SETUP.
 */
package kr.co.sysavan.sscore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Builds StoreLauncher's logger.
 */
public final class LoggerFactory extends Lambda<Object> implements Function0<Object> {
    public static final LoggerFactory INSTANCE = new LoggerFactory();

    private LoggerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SsLogger.Companion.getLogger((Function1) LoggerAction.STORE_LAUNCHER_LOGGER_SETUP);
    }
}
