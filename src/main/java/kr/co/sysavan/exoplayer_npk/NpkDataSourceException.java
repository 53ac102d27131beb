package kr.co.sysavan.exoplayer_npk;

public final class NpkDataSourceException extends w5.m_2 {
    public NpkDataSourceException() {
        super(2008, null, null);
    }

    /**
     * Lets callers pass their own reason code and cause.
     */
    public NpkDataSourceException(int reason, Throwable cause) {
        super(reason, cause);
    }
}
