// Stand-in for ExoPlayer 2.18.1's video.VideoSize (shrunk name): type only.
package y5;

public final class w_2 {
}
