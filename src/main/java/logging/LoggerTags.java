/*
 * The spec sets a fixed tag, so create names the logger SSGameContentProxy instead of naming it
 * after its caller.
 */
package logging;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kr.co.sysavan.sscore.SsLoggerCompanion;

/** Logger specs for SsLogger.Companion.create. */
public final class LoggerTags {
    public static final Function1<SsLoggerCompanion.Spec, Unit> CONTENT_PROXY = spec -> {
        spec.setTag("SSGameContentProxy");
        return Unit.INSTANCE;
    };
}
