// Stand-in for the GMS base binder proxy (shrunk name): plain host stand-in holding the remote binder.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;

public class u9_2 implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    public u9_2(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
