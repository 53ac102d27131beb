// Stand-in for kotlin.collections.ArraysKt.contains (readable rename; element first): hands on to the real library.
package collections;

import kotlin.collections.ArraysKt;

public final class ArrayUtils {
    public static boolean contains(String element, String[] array) {
        return ArraysKt.contains(array, element);
    }
}
