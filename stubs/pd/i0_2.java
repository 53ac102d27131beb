// Stand-in for okhttp3.Response (shrunk name): wraps the real response; L is its body, l() its source, d() its media type.
package pd;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.Charset;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public final class i0_2 {
    public final Body L;

    public i0_2(Response response) {
        ResponseBody body = response.body();
        L = body == null ? null : new Body(body);
    }

    public static final class Body {
        private final ResponseBody body;

        Body(ResponseBody body) {
            this.body = body;
        }

        public Source l() {
            return new Source(body.source());
        }

        public Type d() {
            MediaType type = body.contentType();
            return type == null ? null : new Type(type);
        }
    }

    public static final class Source implements Closeable {
        public final BufferedSource source;

        Source(BufferedSource source) {
            this.source = source;
        }

        public String Z(Charset charset) throws IOException {
            return source.readString(charset);
        }

        @Override
        public void close() throws IOException {
            source.close();
        }
    }

    public static final class Type {
        public final String c;

        Type(MediaType type) {
            Charset charset = type.charset();
            c = charset == null ? null : charset.name();
        }
    }
}
