/*
 * Implements h6.w1_2 so that only the callback slot works. D0 stores an h6.z1_2, and h reads it
 * back under the same lock. Every other overridden method throws RemoteException. The field is
 * volatile and is also guarded by lock, so a callback set on one thread is visible to h on
 * another.
 */
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public final class ll extends h6.w1_2 {

    public final Object lock = new Object();

    public volatile h6.z1_2 controllerCallback;

    @Override
    public final void D0(h6.z1_2 controllerCallback) {
        // lock guards controllerCallback for both D0 and h. It stays null until D0 first runs, so h
        // can return null.
        synchronized (this.lock) {
            this.controllerCallback = controllerCallback;
        }
    }

    @Override
    public final void a0(boolean value) throws RemoteException {
        // This setter, like each getter and action below, always fails, so callers must handle
        // RemoteException rather than expect a default value.
        throw new RemoteException();
    }

    @Override
    public final float b() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final float c() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final int f() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final float g() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final h6.z1_2 h() {
        h6.z1_2 controllerCallback;
        // The field is copied into a local inside the lock, so h returns whatever the most
        // recently completed D0 stored.
        synchronized (this.lock) {
            controllerCallback = this.controllerCallback;
        }
        return controllerCallback;
    }

    @Override
    public final void j() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final void l() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final void m() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final boolean n() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final boolean p() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final boolean t() throws RemoteException {
        // Like n and p, t never yields a boolean.
        throw new RemoteException();
    }
}
