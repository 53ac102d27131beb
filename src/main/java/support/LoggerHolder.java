/*
 * Passes a configuration callback to SsLogger's companion factory and returns the logger it
 * creates.
 */
package support;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kr.co.sysavan.sscore.SsLogger;
import kr.co.sysavan.sscore.SsLoggerCompanion;

public final class LoggerHolder {
    public static SsLogger createLogger(Function1<SsLoggerCompanion.Spec, Unit> spec) {
        return SsLogger.Companion.create(spec);
    }
}
