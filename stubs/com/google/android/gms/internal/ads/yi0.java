// Stand-in for Tink's AesGcmSivParameters.Builder (ads copy; shrunk name): plain host stand-in, builds nothing.
package com.google.android.gms.internal.ads;

public class yi0 {
    public Object H;

    public void b(int keySize) {
    }

    public e21 d() {
        throw new UnsupportedOperationException();
    }
}
