// Stand-in for ExoPlayer 2.18.1's ExoPlayerImplInternal: its release always succeeds.
package com.google.android.exoplayer2;

public final class ExoPlayerImplInternal {
    public boolean release() {
        return true;
    }
}
