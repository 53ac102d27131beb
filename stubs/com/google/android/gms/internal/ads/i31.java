// Stand-in for Tink's AesEaxProtoSerialization (ads copy; shrunk name): the variant is carried as its output prefix.
package com.google.android.gms.internal.ads;

public final class i31 {
    public static Object a(s91 prefix) {
        return prefix;
    }
}
