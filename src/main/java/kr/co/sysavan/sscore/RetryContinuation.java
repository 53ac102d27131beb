package kr.co.sysavan.sscore;

/**
 * Continuation for MappingCollector.emit. Resuming stores the result, sets the resumed bit and
 * re-enters emit with a null value.
 */
public final class RetryContinuation extends bb.c_2 {
    public Object result;
    public int stateBits;
    public final MappingCollector host;

    public RetryContinuation(MappingCollector mappingCollector, za.d_2 continuation) {
        super(continuation);
        this.host = mappingCollector;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.host.emit(null, this);
    }
}
