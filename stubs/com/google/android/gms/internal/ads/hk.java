// Stand-in for the ads JSON-to-object converter (shrunk name): plain host stand-in.
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public interface hk {
    default Object E(JSONObject json) {
        throw new UnsupportedOperationException();
    }

    default Object toStream(JSONObject json) {
        throw new UnsupportedOperationException();
    }
}
