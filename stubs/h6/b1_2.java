// Stand-in for the Mobile Ads settings-manager binder (shrunk name): type only.
package h6;

import android.os.RemoteException;

public interface b1_2 {
    void W0(u2_2 parcel) throws RemoteException;
}
