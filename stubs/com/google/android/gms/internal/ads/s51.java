// Stand-in for Tink's KeyParser (ads copy; shrunk name): plain host stand-in.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public interface s51 {
    default Object u(z51 serialization) throws GeneralSecurityException {
        throw new UnsupportedOperationException();
    }

    default Object parseKey(z51 serialization) throws GeneralSecurityException {
        throw new UnsupportedOperationException();
    }
}
