// Stand-in for ExoPlayer 2.18.1's DefaultMediaSourceFactory (shrunk name): keeps the data source factory for the player.
package h5;

public final class l_2 {
    public final w5.k_2 dataSourceFactory;

    public l_2(w5.k_2 dataSourceFactory, l4.j_2 extractorsFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }
}
