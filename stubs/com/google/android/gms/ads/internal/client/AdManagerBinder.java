// Stand-in for the Mobile Ads interstitial ad-manager binder: type only.
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

public interface AdManagerBinder {
    void setFullScreenContentCallback(FullScreenContentCallbackWrapper callback) throws RemoteException;
}
