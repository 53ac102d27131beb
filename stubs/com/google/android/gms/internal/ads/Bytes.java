// Stand-in for the ads copy of protobuf's ByteString (not named in the code): plain holder of bytes.
package com.google.android.gms.internal.ads;

public final class Bytes {
    private final byte[] bytes;

    public Bytes(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int m() {
        return bytes.length;
    }

    public byte[] d() {
        return bytes.clone();
    }
}
