// Stand-in for kotlinx.coroutines.BuildersKt (runBlocking, launch with default arguments) and kotlin.text.StringsKt.trimIndent under a readable rename.
package coroutine;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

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

    /** launch with default arguments (mask bit 1 or a null context: the empty context). */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return support.CoroutineUtils.launch(scope, context, block, mask);
    }
}
