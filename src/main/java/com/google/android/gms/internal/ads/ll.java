package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/**
 * Only the controller callback is kept; every other operation always throws RemoteException,
 * whatever its arguments.
 */
public final class ll extends h6.w1_2 {

    public final Object F = new Object();

    public volatile h6.z1_2 G;

    @Override // h6.w1_2
    public final void D0(h6.z1_2 controllerCallback) {
        // F guards G for both D0 and h. G stays null until D0 first runs, so h can return null.
        synchronized (this.F) {
            this.G = controllerCallback;
        }
    }

    @Override // h6.w1_2
    public final void a0(boolean value) throws RemoteException {
        // Callers must handle RemoteException from this and each sibling getter or command.
        throw new RemoteException();
    }

    @Override // h6.w1_2
    public final float b() throws RemoteException {
        throw new RemoteException();
    }

    @Override // h6.w1_2
    public final float c() throws RemoteException {
        throw new RemoteException();
    }

    @Override // h6.w1_2
    public final int f() throws RemoteException {
        throw new RemoteException();
    }

    @Override // h6.w1_2
    public final float g() throws RemoteException {
        throw new RemoteException();
    }

    @Override // h6.w1_2
    public final h6.z1_2 h() {
        h6.z1_2 controllerCallback;
        synchronized (this.F) {
            controllerCallback = this.G;
        }
        return controllerCallback;
    }

    @Override // h6.w1_2
    public final void j() throws RemoteException {
        throw new RemoteException();
    }

    @Override // h6.w1_2
    public final void l() throws RemoteException {
        throw new RemoteException();
    }

    @Override // h6.w1_2
    public final void m() throws RemoteException {
        throw new RemoteException();
    }

    @Override // h6.w1_2
    public final boolean n() throws RemoteException {
        throw new RemoteException();
    }

    @Override // h6.w1_2
    public final boolean p() throws RemoteException {
        throw new RemoteException();
    }

    @Override // h6.w1_2
    public final boolean t() throws RemoteException {
        throw new RemoteException();
    }
}
