// Stand-in for ExoPlayer 2.18.1's Player.PositionInfo (shrunk name): type only.
package g4;

public final class y1_2 {
}
