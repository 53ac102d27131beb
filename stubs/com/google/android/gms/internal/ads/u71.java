// Stand-in for Tink's AesCtrKeyFormat proto (ads copy; shrunk name): plain host stand-in.
package com.google.android.gms.internal.ads;

public final class u71 {
    public static nb1 w() {
        return new nb1(new u71());
    }

    public static void B(u71 format, w71 params) {
    }

    public static void C(u71 format, int keySize) {
    }
}
