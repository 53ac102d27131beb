// Stand-in for Play services' GoogleApiAvailability (host): Play services are missing on this host.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    /** What isGooglePlayServicesAvailable answers; a test of a device with Play services sets SUCCESS. */
    public int status = ConnectionResult.SERVICE_MISSING;

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return status;
    }
}
