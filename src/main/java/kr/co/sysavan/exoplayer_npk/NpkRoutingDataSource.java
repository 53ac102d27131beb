package kr.co.sysavan.exoplayer_npk;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Routes "npk" URIs to the package source and all other URIs to the base source.
 */
public final class NpkRoutingDataSource implements DataSource {
    /**
     * Set only by open(); getUri(), read() and close() read it, so they need an open() call first.
     */
    public DataSource dataSource;
    public final DataSource baseSource;
    public final NpkSource npkSource;

    public NpkRoutingDataSource(DataSource baseSource) {
        this.baseSource = baseSource;
        npkSource = new NpkSource();
    }

    @Override
    public final Map<String, List<String>> getResponseHeaders() {
        return Collections.emptyMap();
    }

    @Override
    public final Uri getUri() {
        return dataSource.getUri();
    }

    @Override
    public final void addTransferListener(TransferListener transferListener) {
        baseSource.addTransferListener(transferListener);
        // Both sources get the listener, whichever one open() later picks.
        npkSource.addTransferListener(transferListener);
    }

    @Override
    public final long open(DataSpec dataSpec) throws IOException {
        // Exact, case-sensitive match; a URI with no scheme goes to the base source.
        dataSource = "npk".equals(dataSpec.uri.getScheme()) ? npkSource : baseSource;
        return dataSource.open(dataSpec);
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        return dataSource.read(buffer, offset, length);
    }

    @Override
    public final void close() throws IOException {
        dataSource.close();
    }
}
