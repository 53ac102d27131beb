// Stand-in for ExoPlayer 2.18.1's upstream.DataSource and its Factory.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Byte source opened, read and closed; Factory makes instances.
 */
public interface DataSource extends DataReader {
    interface Factory {
        DataSource createDataSource();
    }

    Map<String, List<String>> getResponseHeaders();

    Uri getUri();

    void addTransferListener(TransferListener transferListener);

    long open(DataSpec dataSpec) throws IOException;

    void close() throws IOException;
}
