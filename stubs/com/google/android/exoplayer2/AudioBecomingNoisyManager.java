// Stand-in for ExoPlayer 2.18.1's AudioBecomingNoisyManager: registers nothing.
package com.google.android.exoplayer2;

public final class AudioBecomingNoisyManager {
    public void setEnabled(boolean enabled) {
    }
}
