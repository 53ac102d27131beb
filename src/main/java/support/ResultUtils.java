package support;

import kotlin.ResultKt;

/** Result boxes for Continuation.resumeWith from Java. */
public final class ResultUtils {
    private ResultUtils() {
    }

    /** Kotlin's own failure box, so that resumeWith fails the coroutine with the exception. */
    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
