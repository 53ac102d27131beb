// Stand-in for kotlin.coroutines.intrinsics.IntrinsicsKt / kotlin.io.CloseableKt / kotlin.collections.MapsKt (shrunk name): hands on to the real library.
package r8;

import java.io.Closeable;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.io.CloseableKt;

public final class l_2 {
    public static <T> Continuation<T> k(Continuation<T> continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    public static void i(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static Map o(Pair pair) {
        return MapsKt.mapOf(pair);
    }
}
