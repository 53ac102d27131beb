// Stand-in for ExoPlayer 2.18.1's metadata.Metadata (shrunk name): type only.
package y4;

public final class b_2 {
}
