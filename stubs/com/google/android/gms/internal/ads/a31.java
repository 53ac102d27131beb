// Stand-in for Tink's AesCtrHmacAeadParameters (ads copy; shrunk name): plain holder.
package com.google.android.gms.internal.ads;

public class a31 extends e21 {
    public int a;
    public int b;
    public int c;
    public int d;
    public z21 e;
    public y21 f;
}
