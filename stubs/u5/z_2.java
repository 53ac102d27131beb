// Stand-in for ExoPlayer 2.18.1's TrackSelectionParameters (shrunk name): type only.
package u5;

public final class z_2 {
}
