// Stand-in for ExoPlayer 2.18.1's ExoPlayerLibraryInfo.
package com.google.android.exoplayer2;

public final class ExoPlayerLibraryInfo {
    public static String registeredModulesString = "goog.exo.core";
}
