// Stand-in for Tink's ParametersSerializer (ads copy; shrunk name): plain host stand-in.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public interface n51 {
    default x51 s(e21 parameters) throws GeneralSecurityException {
        throw new UnsupportedOperationException();
    }

    default x51 serializeParameters(e21 parameters) throws GeneralSecurityException {
        throw new UnsupportedOperationException();
    }
}
