// Stand-in for a Tink primitive (ads copy; shrunk name): plain host stand-in.
package com.google.android.gms.internal.ads;

public class l61 {
    public l61(int kind) {
    }
}
