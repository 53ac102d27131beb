/*
 * Forwards Okio reads to a delegate source and, when one throws an IOException, stores it on the
 * owning BufferedSourceWrapper before the exception continues to the caller.
 */
package app.codec;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

public final class ExceptionCapturingSource extends ForwardingSource {
    public final BufferedSourceWrapper owner;

    public ExceptionCapturingSource(BufferedSourceWrapper owner, Source source) {
        super(source);
        this.owner = owner;
    }

    @Override
    public final long read(Buffer sink, long byteCount) {
        try {
            try {
                return delegate().read(sink, byteCount);
            } catch (IOException e) {
                // Remember the failure on the owning body before passing it on.
                this.owner.failure = e;
                throw e;
            }
        } catch (Throwable thrown) {
            // Every throwable, including the IOException just recorded, leaves through rethrow
            // unchanged, so read needs no throws clause yet callers still see the original
            // exception type.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
