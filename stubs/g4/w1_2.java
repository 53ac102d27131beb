// Stand-in for ExoPlayer 2.18.1's Player.Events (shrunk name): type only.
package g4;

public final class w1_2 {
}
