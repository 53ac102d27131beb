// Stand-in for ExoPlayer 2.18.1's audio.AudioAttributes (shrunk name).
package i4;

public final class e_2 {
    public static final e_2 L = new e_2();
}
