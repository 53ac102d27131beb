// Stand-in for a merged ads builder (AesEax/AesGcm parameters, AesCtrHmacAead key; shrunk name): plain host stand-in, builds nothing.
package com.google.android.gms.internal.ads;

public class qn {
    public Object G;
    public Object H;
    public Object I;
    public Object J;

    public qn() {
    }

    public qn(Object source) {
    }

    public void R(int keySize) {
    }

    public void K(int ivSize) {
    }

    public void Z() {
    }

    public e21 j0() {
        throw new UnsupportedOperationException();
    }

    public void T(int keySize) {
    }

    public void J() {
    }

    public void Y() {
    }

    public m31 k0() {
        throw new UnsupportedOperationException();
    }

    public crypto.CryptoKey i0() {
        throw new UnsupportedOperationException();
    }
}
