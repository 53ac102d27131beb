// Stand-in for Tink's AesCtrHmacAeadProtoSerialization (ads copy; shrunk name): enum mappings.
package com.google.android.gms.internal.ads;

public final class b31 {
    public static y21 a(p81 hash) {
        switch (hash) {
            case SHA1:
                return y21.b;
            case SHA224:
                return y21.c;
            case SHA256:
                return y21.d;
            case SHA384:
                return y21.e;
            default:
                return y21.f;
        }
    }

    public static z21 b(s91 prefix) {
        switch (prefix) {
            case TINK:
                return z21.b;
            case CRUNCHY:
                return z21.c;
            default:
                return z21.d;
        }
    }
}
