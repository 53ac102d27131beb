package app.push;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import o1.k_2;

/**
 * State for k_2.d across suspension; two kotlin.Pair arrays, a string and an int are kept between
 * steps.
 */
public final class SendContinuation extends ContinuationImpl {
    public Object L$0;
    public kotlin.Pair[] L$1;
    public String L$2;
    public kotlin.Pair[] L$3;
    public int I$0;
    public Object result;
    public int label;
    public final k_2 this$0;

    public SendContinuation(k_2 logManager, Continuation completion) {
        super(completion);
        this.this$0 = logManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this call as a resumption
        this.label |= 0x80000000;
        return k_2.d(this.this$0, null, this);
    }
}
