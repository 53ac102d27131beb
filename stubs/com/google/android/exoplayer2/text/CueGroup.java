// Stand-in for ExoPlayer 2.18.1's text.CueGroup.
package com.google.android.exoplayer2.text;

public final class CueGroup {
    public static final CueGroup EMPTY = new CueGroup();
}
