// Stand-in for Tink's AesCtrParams proto (ads copy; shrunk name): plain host stand-in.
package com.google.android.gms.internal.ads;

public final class w71 {
    public static nb1 w() {
        return new nb1(new w71());
    }

    public static void z(w71 params, int ivSize) {
    }
}
