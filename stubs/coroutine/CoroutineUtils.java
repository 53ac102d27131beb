// Stand-in for kotlinx.coroutines.BuildersKt.runBlocking and kotlin.text.StringsKt.trimIndent under a readable rename.
package coroutine;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;

public final class CoroutineUtils {
    public static Object runBlocking(Function2 block) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String trimIndent(String text) {
        return StringsKt.trimIndent(text);
    }
}
