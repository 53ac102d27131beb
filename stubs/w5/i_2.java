// Stand-in for ExoPlayer 2.18.1's upstream.DataReader (shrunk name).
package w5;

public interface i_2 {
    int p(byte[] buffer, int offset, int length);
}
