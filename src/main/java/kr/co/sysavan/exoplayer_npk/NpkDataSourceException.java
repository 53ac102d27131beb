/*
 * DataSource error for the npk path. The no-argument form carries only the
 * read-position-out-of-range code, and the other form wraps a cause with a caller-chosen reason
 * code.
 */
package kr.co.sysavan.exoplayer_npk;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.upstream.DataSourceException;

public final class NpkDataSourceException extends DataSourceException {
    public NpkDataSourceException() {
        super(null, null, PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE);
    }

    public NpkDataSourceException(int reason, Throwable cause) {
        super(cause, reason);
    }
}
