// Stand-in for Tink's AesGcmSivKeyFormat proto (ads copy; shrunk name): plain host stand-in, parses nothing.
package com.google.android.gms.internal.ads;

public final class l81 {
    public static l81 z(Bytes value, Object registry) throws zb1 {
        throw new zb1("No proto parsing in this stand-in.");
    }

    public int w() {
        return 0;
    }

    public int v() {
        return 0;
    }
}
