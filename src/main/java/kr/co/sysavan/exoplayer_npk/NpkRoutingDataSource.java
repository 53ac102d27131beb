package kr.co.sysavan.exoplayer_npk;

import android.net.Uri;

import java.util.Collections;
import java.util.Map;

import w5.o_2;
import w5.r0_2;

/**
 * Routes "npk" URIs to the package source and all other URIs to the base source.
 */
public final class NpkRoutingDataSource implements w5.l_2 {
    /**
     * Set only by n(); j(), p() and close() read it, so they need an n() call first.
     */
    public w5.l_2 dataSource;
    public final w5.l_2 baseSource;
    public final NpkSource npkSource;

    public NpkRoutingDataSource(w5.l_2 baseSource) {
        this.baseSource = baseSource;
        npkSource = new NpkSource();
    }

    @Override
    public final Map e() {
        return Collections.emptyMap();
    }

    @Override
    public final Uri j() {
        w5.l_2 source = dataSource;
        return source.j();
    }

    @Override
    public final void m(r0_2 transferListener) {
        baseSource.m(transferListener);
        // Both sources get the listener, whichever one n() later picks.
        npkSource.m(transferListener);
    }

    @Override
    public final long n(o_2 dataSpec) {
        // Exact, case-sensitive match; a URI with no scheme goes to the base source.
        dataSource = "npk".equals(dataSpec.a.getScheme()) ? npkSource : baseSource;
        w5.l_2 source = dataSource;
        return source.n(dataSpec);
    }

    @Override
    public final int p(byte[] buffer, int offset, int length) {
        w5.i_2 reader = dataSource;
        return reader.p(buffer, offset, length);
    }

    @Override
    public final void close() {
        w5.l_2 source = dataSource;
        source.close();
    }
}
