package logging;

import kr.co.sysavan.sscore.SsLogger;

/**
 * The SDK's logger registry by tag.
 */
public final class Loggers {
    private Loggers() {
    }

    public static SsLogger get(String tag) {
        return SsLogger.Companion.get(tag);
    }
}
