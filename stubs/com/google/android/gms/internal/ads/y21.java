// Stand-in for Tink's AesCtrHmacAeadParameters.HashType (ads copy; shrunk name).
package com.google.android.gms.internal.ads;

public final class y21 {
    public static final y21 b = new y21();
    public static final y21 c = new y21();
    public static final y21 d = new y21();
    public static final y21 e = new y21();
    public static final y21 f = new y21();
}
