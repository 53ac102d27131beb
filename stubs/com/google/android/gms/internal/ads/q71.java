// Stand-in for Tink's AesCtrHmacAeadKeyFormat proto (ads copy; shrunk name): plain host stand-in, encodes nothing.
package com.google.android.gms.internal.ads;

public final class q71 {
    public static nb1 v() {
        return new nb1(new q71());
    }

    public static void A(q71 format, u71 aesCtr) {
    }

    public static void B(q71 format, u81 hmac) {
    }

    public Bytes c() {
        throw new UnsupportedOperationException();
    }
}
