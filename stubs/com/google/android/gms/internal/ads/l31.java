// Stand-in for Tink's AesGcmParameters.Variant (ads copy; shrunk name).
package com.google.android.gms.internal.ads;

public final class l31 {
    public static final l31 b = new l31();
    public static final l31 c = new l31();
    public static final l31 d = new l31();
}
