// Stand-in for Tink's ParametersParser (ads copy; shrunk name): plain host stand-in.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public interface z41 {
    default e21 r(x51 serialization) throws GeneralSecurityException {
        throw new UnsupportedOperationException();
    }

    default e21 parseParameters(x51 serialization) throws GeneralSecurityException {
        throw new UnsupportedOperationException();
    }
}
