// Stand-in for kotlin.Result.exceptionOrNull on a boxed result (shrunk name): hands on to the real library.
package com.google.android.gms.internal.ads;

public final class iw0 {
    public static Throwable a(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }
}
