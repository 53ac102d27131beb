package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * State for loadDetail across suspension; invokeSuspend re-enters loadDetail with this object and a null
 * argument.
 */
public final class DetailLoadContinuation extends ContinuationImpl {
    public Object L$0;
    public Object result;
    public int label;
    public final PageRepository this$0;

    public DetailLoadContinuation(PageRepository pageRepository, Continuation completion) {
        super(completion);
        this.this$0 = pageRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // the sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadDetail(null, this);
    }
}
