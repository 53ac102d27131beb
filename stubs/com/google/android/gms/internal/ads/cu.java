// Stand-in for an ads counter holder (shrunk name).
package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicInteger;

public final class cu {
    public static AtomicInteger Z = new AtomicInteger();
}
