/*
 * ExoPlayer data source factory used by PlayerController. Each createDataSource() call wraps a
 * fresh default source, built from the application context, in a new NpkRoutingDataSource, which
 * sends npk URIs to the package reader.
 */
package kr.co.sysavan.exoplayer_npk;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;

import kr.co.sysavan.sscore.AppContext;

public final class NpkDataSourceFactory implements DataSource.Factory {
    public final DataSource.Factory baseFactory;

    public NpkDataSourceFactory() {
        baseFactory = new DefaultDataSource.Factory(AppContext.getApplication());
    }

    @Override
    public final DataSource createDataSource() {
        return new NpkRoutingDataSource(baseFactory.createDataSource());
    }
}
