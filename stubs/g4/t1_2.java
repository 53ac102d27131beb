// Stand-in for ExoPlayer 2.18.1's PlaybackParameters (shrunk name): type only.
package g4;

public final class t1_2 {
}
