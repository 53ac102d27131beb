// Stand-in for kotlin.collections.CollectionsKt (shrunk name): hands on to the real library.
package ya;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class l_2 {
    public static <T> List<T> X(Iterable<T> iterable) {
        return CollectionsKt.toList(iterable);
    }
}
