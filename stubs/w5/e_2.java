// Stand-in for ExoPlayer 2.18.1's upstream.BandwidthMeter (shrunk name): type only.
package w5;

public interface e_2 {
}
