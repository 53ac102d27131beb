/*
 * Wraps an OkHttp response body so every read goes through an ExceptionCapturingSource, which
 * records the last read IOException in failure; content length, content type and close pass
 * straight to the wrapped body.
 */
package app.codec;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

public final class BufferedSourceWrapper extends ResponseBody {
    /**
     * Null until a read through buffer throws, then holds that exception.
     */
    public IOException failure;
    public final ResponseBody source;
    public final BufferedSource buffer;

    public BufferedSourceWrapper(ResponseBody body) {
        this.source = body;
        ExceptionCapturingSource capturing = new ExceptionCapturingSource(this, body.source());
        this.buffer = Okio.buffer(capturing);
    }

    @Override
    public final long contentLength() {
        return this.source.contentLength();
    }

    @Override
    public final void close() {
        this.source.close();
    }

    @Override
    public final MediaType contentType() {
        return this.source.contentType();
    }

    @Override
    public final BufferedSource source() {
        return this.buffer;
    }
}
