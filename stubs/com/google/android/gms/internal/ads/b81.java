// Stand-in for Tink's AesEaxKeyFormat proto (ads copy; shrunk name): plain host stand-in, parses nothing.
package com.google.android.gms.internal.ads;

public final class b81 {
    public static b81 y(Bytes value, Object registry) throws zb1 {
        throw new zb1("No proto parsing in this stand-in.");
    }

    public int v() {
        return 0;
    }

    public Params z() {
        return new Params();
    }

    public static final class Params {
        public int v() {
            return 0;
        }
    }
}
