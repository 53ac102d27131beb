// Stand-in for ExoPlayer 2.18.1's Tracks (shrunk name): type only.
package g4;

public final class p2_2 {
}
