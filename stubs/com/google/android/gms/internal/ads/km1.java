// Stand-in for ExoPlayer's MediaCodecInfo (ads copy; shrunk name): plain holder.
package com.google.android.gms.internal.ads;

public class km1 {
    public String a;
}
