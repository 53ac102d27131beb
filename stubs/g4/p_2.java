// Stand-in for ExoPlayer 2.18.1's DeviceInfo (shrunk name): type only.
package g4;

public final class p_2 {
}
