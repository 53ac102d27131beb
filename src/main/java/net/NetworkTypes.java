/*
 * Static helper classifying the active network.
 */
package net;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkTypes {
    /** The active network is cellular. */
    public static boolean isMobile(ConnectivityManager cm) {
        NetworkInfo info = cm.getActiveNetworkInfo();
        // With no active network, getActiveNetworkInfo returns null, so this yields false.
        return info != null && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }
}
