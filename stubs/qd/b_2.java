// Stand-in for okhttp3.internal.Util (shrunk name): hands on to the real one.
package qd;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import okhttp3.internal.Util;

public final class b_2 {
    public static final Charset i = StandardCharsets.UTF_8;

    public static int d(long duration, TimeUnit unit) {
        return Util.checkDuration("timeout", duration, unit);
    }

    public static Charset b(pd.i0_2.Source source, Charset charset) throws IOException {
        return Util.bomAwareCharset(source.source, charset);
    }

    public static void e(Closeable closeable) {
        Util.closeQuietly(closeable);
    }
}
