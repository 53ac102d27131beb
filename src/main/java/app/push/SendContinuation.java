package app.push;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * State for NotificationClickHandler.send across suspension; two kotlin.Pair arrays, a string and an int are kept between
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
    public final NotificationClickHandler this$0;

    public SendContinuation(NotificationClickHandler handler, Continuation completion) {
        super(completion);
        this.this$0 = handler;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // the sign bit marks this call as a resumption
        this.label |= 0x80000000;
        return NotificationClickHandler.send(this.this$0, null, this);
    }
}
