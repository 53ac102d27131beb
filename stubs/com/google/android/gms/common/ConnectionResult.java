// Stand-in for Play services' ConnectionResult (host): the two status codes GoogleApiAvailability answers here.
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
}
