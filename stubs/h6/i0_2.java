// Stand-in for the Mobile Ads interstitial ad-manager binder (shrunk name): type only.
package h6;

import android.os.RemoteException;

public interface i0_2 {
    void X1(r_2 callback) throws RemoteException;
}
