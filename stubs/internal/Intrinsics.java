// Stand-in for kotlin.jvm.internal.Intrinsics (readable alias): hands on to the real library.
package internal;

public final class Intrinsics {
    public static void throwUninitializedPropertyAccessException(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
