// Stand-in for ExoPlayer's MediaCodecUtil.ScoreProvider (ads copy; shrunk name): plain host stand-in.
package com.google.android.gms.internal.ads;

public interface vm1 {
    int getCodecRank(Object codecInfo);
}
