// Stand-in for ExoPlayer 2.18.1's AudioFocusManager: never takes audio focus.
package com.google.android.exoplayer2;

public final class AudioFocusManager {
    public Object playerControl;

    public void abandonAudioFocusIfHeld() {
    }
}
