// Stand-in for ExoPlayer's SampleStream (readable name; host library, compile only).
package source;

import decoder.InputBuffer;
import format.FormatInput;

public interface SampleReader {
    boolean isReady();

    void maybeThrowError();

    int readData(FormatInput formatInput, InputBuffer buffer, int readFlags);

    int skipData(long positionUs);
}
