package app.push;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * State for fetchItems across suspension; L$1 keeps a PushExtInfo and I$0 an int so fetchItems can
 * continue after resuming.
 */
public final class ChannelContinuation extends ContinuationImpl {
    public ListRepository L$0;
    public PushExtInfo L$1;
    public Object L$2;
    public Object L$3;
    public int I$0;
    public Object result;
    public int label;
    public final ListRepository this$0;

    public ChannelContinuation(ListRepository listRepository, Continuation completion) {
        super(completion);
        this.this$0 = listRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this call as a resumption
        this.label |= 0x80000000;
        return this.this$0.fetchItems(null, 0, null, this);
    }
}
