package kr.co.sysavan.sscore;

import kotlin.jvm.functions.Function1;

/**
 * Builds StoreLauncher's logger.
 */
public final class LoggerFactory extends hb.g_2 implements gb.a_2 {
    public static final LoggerFactory INSTANCE = new LoggerFactory();

    private LoggerFactory() {
        super(0);
    }

    @Override
    public final Object j() {
        return SsLogger.Companion.getLogger((Function1) LoggerAction.KIND_5);
    }
}
