// Stand-in for Tink's AesCtrHmacAeadKey proto (ads copy; shrunk name): plain host stand-in, parses nothing.
package com.google.android.gms.internal.ads;

public final class o71 {
    /**
     * Always throws zb1 on any input, where real protobuf parsing returns the message.
     */
    public static o71 y(Object value, Object registry) throws zb1 {
        throw new zb1("No proto parsing in this stand-in.");
    }

    public int v() {
        return 0;
    }

    public Part z() {
        return null;
    }

    public Part A() {
        return null;
    }

    public static final class Part {
        public int v() {
            return 0;
        }

        public Bytes B() {
            return null;
        }

        public Params A() {
            return null;
        }
    }

    public static final class Params {
        public int v() {
            return 0;
        }

        public p81 w() {
            return null;
        }
    }
}
