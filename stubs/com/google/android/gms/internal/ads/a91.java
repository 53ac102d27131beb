// Stand-in for Tink's KeyTemplate proto (ads copy; shrunk name): plain holder.
package com.google.android.gms.internal.ads;

public final class a91 {
    String typeUrl;
    Bytes value;
    s91 prefix;

    public static z81 v() {
        return new z81();
    }

    public String B() {
        return typeUrl;
    }

    public Bytes A() {
        return value;
    }

    public s91 z() {
        return prefix;
    }
}
