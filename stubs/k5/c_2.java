// Stand-in for ExoPlayer 2.18.1's text.CueGroup (shrunk name).
package k5;

public final class c_2 {
    public static final c_2 G = new c_2();
}
