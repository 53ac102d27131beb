// Stand-in for Tink's AesCtrHmacAeadParameters.Builder (ads copy, merged; shrunk name): builds an a31.
package com.google.android.gms.internal.ads;

public class ck0 {
    public Object J;
    public Object K;
    private int aesKeySize;
    private int hmacKeySize;
    private int ivSize;
    private int tagSize;

    public ck0(int kind) {
    }

    public void i(int size) {
        aesKeySize = size;
    }

    public void n(int size) {
        hmacKeySize = size;
    }

    public void p(int size) {
        ivSize = size;
    }

    public void r(int size) {
        tagSize = size;
    }

    /**
     * Copies the fields without checks, with J as the hash type and K as the variant; Tink's build
     * throws on unset values.
     */
    public a31 v() {
        a31 parameters = new a31();
        parameters.a = aesKeySize;
        parameters.b = hmacKeySize;
        parameters.c = ivSize;
        parameters.d = tagSize;
        parameters.e = (z21) K;
        parameters.f = (y21) J;
        return parameters;
    }
}
