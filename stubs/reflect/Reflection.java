// Stand-in for kotlin.jvm.internal.Reflection (readable alias): hands on to the real library.
package reflect;

import kotlin.reflect.KClass;

public final class Reflection {
    public static KClass getOrCreateKotlinClass(Class javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }
}
