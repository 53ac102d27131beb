// Stand-in for ExoPlayer's DecoderInputBuffer (readable name; host library): only its flags.
package decoder;

public class InputBuffer {
    public int flags;
}
