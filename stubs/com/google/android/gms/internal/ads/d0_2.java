// Stand-in for an ExoPlayer constant holder (ads copy; shrunk name).
package com.google.android.gms.internal.ads;

public final class d0_2 {
    public static int a;
}
