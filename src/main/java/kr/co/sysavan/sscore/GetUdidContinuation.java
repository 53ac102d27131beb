/*
 * Keeps the state of a suspended UdidProvider.getUdid call, including its Mutex, and re-enters
 * getUdid with itself when resumed.
 */
package kr.co.sysavan.sscore;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class GetUdidContinuation extends ContinuationImpl {
    public Object result;
    public int stateFlags;
    public Mutex mutex;
    public final UdidProvider provider;

    public GetUdidContinuation(UdidProvider provider, Continuation continuation) {
        super(continuation);
        this.provider = provider;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit marks this object as a resume, so getUdid can reuse it rather than
        // treat the call as new.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.provider.getUdid(this);
    }
}
