// Stand-in for ExoPlayer 2.18.1's upstream.TransferListener (shrunk name): type only.
package w5;

public interface r0_2 {
}
