// Stand-in for Tink's PrimitiveConstructor function (ads copy; shrunk name): plain host stand-in, never made by the app.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public interface q51 {
    default Object p(billing.KeyParameters key) throws GeneralSecurityException {
        return createPrimitive(key);
    }

    default Object createPrimitive(crypto.CryptoKey key) throws GeneralSecurityException {
        throw new UnsupportedOperationException();
    }
}
