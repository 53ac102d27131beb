// Stand-in for Tink's AesCtrHmacAeadParameters.Variant (ads copy; shrunk name).
package com.google.android.gms.internal.ads;

public final class z21 {
    public static final z21 b = new z21();
    public static final z21 c = new z21();
    public static final z21 d = new z21();
}
