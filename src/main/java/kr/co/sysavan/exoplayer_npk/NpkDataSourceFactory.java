package kr.co.sysavan.exoplayer_npk;

import kr.co.sysavan.sscore.AppContext;

import w5.t;

public final class NpkDataSourceFactory implements w5.k_2 {
    public final w5.k_2 baseFactory;

    public NpkDataSourceFactory() {
        t defaultFactory = new t(AppContext.getApplication());
        baseFactory = defaultFactory;
    }

    /**
     * Each call wraps a new base source in a new routing source.
     */
    @Override
    public final w5.l_2 a() {
        w5.l_2 baseSource = baseFactory.a();
        return new NpkRoutingDataSource(baseSource);
    }
}
