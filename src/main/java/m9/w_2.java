// The SDK logger's companion under its shrunk name: hands on to kr.co.sysavan.sscore.SsLogger.
package m9;

import kr.co.sysavan.sscore.CoreLogger;
import kr.co.sysavan.sscore.LogCategory;
import kr.co.sysavan.sscore.SsLogger;

public final class w_2 {
    public w_2(Object marker) {
    }

    public static SsLogger l(kotlin.jvm.functions.Function1 configure) {
        return SsLogger.Companion.getLogger(configure);
    }

    public static void d(CoreLogger logger, LogCategory category, String msg, Throwable error) {
        SsLogger.Companion.log(logger, category, msg, error);
    }
}
