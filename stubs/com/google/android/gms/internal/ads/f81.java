// Stand-in for Tink's AesGcmKey proto (ads copy; shrunk name): plain host stand-in, parses nothing.
package com.google.android.gms.internal.ads;

public final class f81 {
    public static f81 y(Object value, Object registry) throws zb1 {
        throw new zb1("No proto parsing in this stand-in.");
    }

    public int v() {
        return 0;
    }

    public Bytes z() {
        return null;
    }
}
