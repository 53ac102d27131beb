package logging;

import kr.co.sysavan.sscore.SsLogger;

/**
 * Debug logging through the SDK's logger registry, by tag.
 */
public final class ConfigLoader {
    private final SsLogger logger;

    private ConfigLoader(SsLogger logger) {
        this.logger = logger;
    }

    public static ConfigLoader forTag(String tag) {
        return new ConfigLoader(Loggers.get(tag));
    }

    public void log(String msg, Throwable error) {
        logger.debug(msg, error);
    }
}
