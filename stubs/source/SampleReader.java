// Stand-in for ExoPlayer's SampleStream (readable name; host library, compile only).
package source;

import decoder.InputBuffer;
import format.FormatInput;

public interface SampleReader {
    boolean isAvailable();

    void flush();

    int readBuffer(FormatInput formatInput, InputBuffer buffer, int readFlags);

    int seekTo(long position);
}
