/*
 * A continuation for UdidProvider.fetchUdid. When resumed, it stores the result, sets the top bit
 * of stateBits (Integer.MIN_VALUE), and calls fetchUdid again, passing itself. The owner field is
 * not set in this class.
 */
package kr.co.sysavan.sscore;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchUdidContinuation extends ContinuationImpl {
    public UdidProvider owner;
    public Object result;
    public int stateBits;
    public final UdidProvider host;

    public FetchUdidContinuation(UdidProvider udidProvider, Continuation continuation) {
        super(continuation);
        this.host = udidProvider;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return this.host.fetchUdid(this);
    }
}
