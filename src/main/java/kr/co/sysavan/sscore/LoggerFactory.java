package kr.co.sysavan.sscore;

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
        return m9.w_2.l(LoggerAction.KIND_5);
    }
}
