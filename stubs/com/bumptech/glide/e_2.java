// Stand-in for kotlinx.coroutines.sync.MutexKt.Mutex(false) (shrunk name): hands on to the real library through vb.d_2.
package com.bumptech.glide;

public final class e_2 {
    public static vb.d_2 a() {
        return new vb.d_2(false);
    }
}
