// Stand-in for kotlin.ResultKt.createFailure under a readable rename.
package result;

import lang.ErrorResult;

public final class ResultFactory {
    public static Object failure(Throwable exception) {
        return new ErrorResult(exception);
    }
}
