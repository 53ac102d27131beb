// Stand-in for ExoPlayer 2.18.1's upstream.DataSource.Factory (shrunk name).
package w5;

public interface k_2 {
    l_2 a();
}
