// Stand-in for Tink's AesGcmParameters (ads copy; shrunk name): plain holder.
package com.google.android.gms.internal.ads;

public class m31 extends e21 {
    public int a;
    public l31 b;
}
