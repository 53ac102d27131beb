// Stand-in for ExoPlayer's Util (ads copy; shrunk name).
package com.google.android.gms.internal.ads;

import android.os.Build;

public final class nv0 {
    public static int a = Build.VERSION.SDK_INT;
}
