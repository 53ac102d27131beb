// Stand-in for Tink's AES-GCM-SIV primitive (ads copy; shrunk name): plain host stand-in.
package com.google.android.gms.internal.ads;

public class ia1 {
    public ia1(o61 key) {
    }
}
