package kr.co.sysavan.sscore;

/**
 * Continuation state for UdidProvider.fetchUdid. Resuming stores the result and re-enters
 * fetchUdid.
 */
public final class DescribeContinuation extends bb.c_2 {
    public UdidProvider owner;
    public Object result;
    public int stateBits;
    public final UdidProvider host;

    public DescribeContinuation(UdidProvider udidProvider, za.d_2 continuation) {
        super(continuation);
        this.host = udidProvider;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // The sign bit marks this continuation as resumed, so fetchUdid continues from its saved
        // state.
        this.stateBits |= Integer.MIN_VALUE;
        return this.host.fetchUdid(this);
    }
}
