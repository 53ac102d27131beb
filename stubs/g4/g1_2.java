// Stand-in for ExoPlayer 2.18.1's MediaMetadata (shrunk name): type only.
package g4;

public final class g1_2 {
}
