// Stand-in for ExoPlayer 2.18.1's DefaultExtractorsFactory (shrunk name): nothing to extract with.
package l4;

public final class j_2 {
}
