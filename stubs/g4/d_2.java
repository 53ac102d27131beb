// Stand-in for ExoPlayer 2.18.1's AudioFocusManager (shrunk name): never takes audio focus.
package g4;

public final class d_2 {
    public Object c;

    public void a() {
    }
}
