// Stand-in for protobuf's InvalidProtocolBufferException (ads copy; shrunk name).
package com.google.android.gms.internal.ads;

import java.io.IOException;

public class zb1 extends IOException {
    public zb1(String message) {
        super(message);
    }
}
