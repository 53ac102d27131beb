// Stand-in for the Mobile Ads video-controller binder base (shrunk name).
package h6;

import android.os.RemoteException;

public abstract class w1_2 {
    public abstract void D0(z1_2 callbacks);

    public abstract z1_2 h();

    public abstract void a0(boolean mute) throws RemoteException;

    public abstract float b() throws RemoteException;

    public abstract float c() throws RemoteException;

    public abstract int f() throws RemoteException;

    public abstract float g() throws RemoteException;

    public abstract void j() throws RemoteException;

    public abstract void l() throws RemoteException;

    public abstract void m() throws RemoteException;

    public abstract boolean n() throws RemoteException;

    public abstract boolean p() throws RemoteException;

    public abstract boolean t() throws RemoteException;
}
