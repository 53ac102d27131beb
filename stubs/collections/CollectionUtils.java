// Stand-in for kotlin.collections.CollectionsKt.first under a readable rename.
package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    public static <T> T first(List<? extends T> list) {
        return CollectionsKt.first(list);
    }
}
