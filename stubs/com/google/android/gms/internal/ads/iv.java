// Stand-in for a merged ads builder (AesGcmKey; shrunk name): plain holder; builds nothing.
package com.google.android.gms.internal.ads;

public class iv {
    public Object G;
    public Object H;
    public Object I;

    public iv(Object source) {
    }

    public billing.KeyParameters w() {
        throw new UnsupportedOperationException();
    }
}
