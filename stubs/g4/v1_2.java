// Stand-in for ExoPlayer 2.18.1's Player.Commands (shrunk name): type only.
package g4;

public final class v1_2 {
}
