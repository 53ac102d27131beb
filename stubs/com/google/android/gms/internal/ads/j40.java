// Stand-in for the ads listener-event consumer (shrunk name): plain host stand-in.
package com.google.android.gms.internal.ads;

public interface j40 {
    default void f(Object target) {
        throw new UnsupportedOperationException();
    }

    default void closeResource(Object target) {
        throw new UnsupportedOperationException();
    }
}
