// Stand-in for kotlin.ResultKt (shrunk name): hands on to the real library.
package k4;

import kotlin.ResultKt;

public final class e_2 {
    public static void M(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object i(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
