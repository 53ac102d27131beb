// Stand-in for kotlin.jvm.internal.Intrinsics (readable name): hands on to the real one.
package helpers;

import kotlin.jvm.internal.Intrinsics;

public final class RuntimeChecks {
    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
