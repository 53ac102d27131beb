// Stand-in for Tink's HmacParams proto (ads copy; shrunk name): plain host stand-in.
package com.google.android.gms.internal.ads;

public final class w81 {
    public static nb1 x() {
        return new nb1(new w81());
    }

    public static void B(w81 params, int tagSize) {
    }

    public static void A(w81 params, p81 hash) {
    }
}
