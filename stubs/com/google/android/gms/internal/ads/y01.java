// Stand-in for kotlin.NoWhenBranchMatchedException (shrunk name): hands on to the real library.
package com.google.android.gms.internal.ads;

public class y01 extends kotlin.NoWhenBranchMatchedException {
    public y01(int kind) {
        super();
    }
}
