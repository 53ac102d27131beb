// Stand-in for the ads-internal future, a copy of Guava's AbstractFuture (shrunk name): records a failure.
package com.google.android.gms.internal.ads;

public abstract class b01 {
    private Throwable failure;

    public String d() {
        return null;
    }

    public synchronized boolean g(Throwable failure) {
        if (this.failure != null) {
            return false;
        }
        this.failure = failure;
        return true;
    }
}
