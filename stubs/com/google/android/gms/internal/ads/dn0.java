// Stand-in for Tink's SecretBytes factory (ads copy; shrunk name): a copy of the bytes.
package com.google.android.gms.internal.ads;

public final class dn0 {
    public static Object j(byte[] bytes) {
        return bytes.clone();
    }
}
