// Stand-in for kotlin.jvm.internal.Intrinsics (readable rename): hands on to the real library.
package runtime;

public final class Intrinsics {
    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }
}
