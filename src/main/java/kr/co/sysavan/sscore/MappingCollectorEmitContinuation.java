/*
 * A continuation for MappingCollector.emit. When resumed, it stores the result, sets the top bit
 * of stateBits (Integer.MIN_VALUE), and calls emit again, passing null as the value and itself as
 * the continuation.
 */
package kr.co.sysavan.sscore;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MappingCollectorEmitContinuation extends ContinuationImpl {
    public Object result;
    public int stateBits;
    public final MappingCollector host;

    public MappingCollectorEmitContinuation(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.host = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return this.host.emit(null, this);
    }
}
