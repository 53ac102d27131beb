// Stand-in for the Mobile Ads settings-manager binder: type only.
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

public interface MobileAdsSettingManagerBinder {
    void setRequestConfiguration(RequestConfigurationParcel parcel) throws RemoteException;
}
