/*
 * Holds PageRepository.load's state between suspensions, keeping the repository in L$0. On
 * resumption, invokeSuspend stores the value it was resumed with, sets the sign bit of label and
 * calls load again with this object, so load continues at its saved step.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PageLoadContinuation extends ContinuationImpl {
    public PageRepository L$0;
    public Object result;
    public int label;
    public final PageRepository this$0;

    public PageLoadContinuation(PageRepository pageRepository, Continuation completion) {
        super(completion);
        this.this$0 = pageRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // the sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(this);
    }
}
