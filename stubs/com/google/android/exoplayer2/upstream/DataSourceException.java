// Stand-in for ExoPlayer 2.18.1's upstream.DataSourceException: keeps the reason.
package com.google.android.exoplayer2.upstream;

import java.io.IOException;

/**
 * An IOException with a reason, a PlaybackException error code.
 */
public class DataSourceException extends IOException {
    public final int reason;

    public DataSourceException(String message, Throwable cause, int reason) {
        super(message, cause);
        this.reason = reason;
    }

    public DataSourceException(Throwable cause, int reason) {
        super(cause);
        this.reason = reason;
    }
}
