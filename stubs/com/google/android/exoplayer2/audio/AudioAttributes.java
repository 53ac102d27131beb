// Stand-in for ExoPlayer 2.18.1's audio.AudioAttributes.
package com.google.android.exoplayer2.audio;

public final class AudioAttributes {
    public static final AudioAttributes DEFAULT = new AudioAttributes();
}
