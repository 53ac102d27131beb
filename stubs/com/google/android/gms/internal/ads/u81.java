// Stand-in for Tink's HmacKeyFormat proto (ads copy; shrunk name): plain host stand-in.
package com.google.android.gms.internal.ads;

public final class u81 {
    public static nb1 x() {
        return new nb1(new u81());
    }

    public static void C(u81 format, w81 params) {
    }

    public static void D(u81 format, int keySize) {
    }
}
