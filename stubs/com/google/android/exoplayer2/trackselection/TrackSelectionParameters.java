// Stand-in for ExoPlayer 2.18.1's trackselection.TrackSelectionParameters: type only.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionParameters {
}
