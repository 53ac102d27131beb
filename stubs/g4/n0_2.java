// Stand-in for ExoPlayer 2.18.1's ExoPlayerLibraryInfo (shrunk name).
package g4;

public final class n0_2 {
    public static String b = "goog.exo.core";
}
