// Stand-in for a proto message builder (ads copy; shrunk name): G is the message being built.
package com.google.android.gms.internal.ads;

public final class nb1 {
    public final Object G;

    nb1(Object message) {
        G = message;
    }

    public void f() {
    }

    public Object c() {
        return G;
    }
}
