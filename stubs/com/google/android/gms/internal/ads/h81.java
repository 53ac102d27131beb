// Stand-in for Tink's AesGcmKeyFormat proto (ads copy; shrunk name): plain host stand-in, encodes nothing.
package com.google.android.gms.internal.ads;

public final class h81 {
    public static nb1 x() {
        return new nb1(new h81());
    }

    public static void A(h81 format, int keySize) {
    }

    public Bytes c() {
        throw new UnsupportedOperationException();
    }
}
