// Stand-in for ExoPlayer 2.18.1's trackselection.TrackSelector: selects nothing, nothing to release.
package com.google.android.exoplayer2.trackselection;

public class TrackSelector {
    public void release() {
    }
}
