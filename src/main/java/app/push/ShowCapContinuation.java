package app.push;

import java.util.ArrayList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;


/**
 * State for isUnderShowCap across suspension; L$0 to L$3 keep a list, a BooleanRef and two strings until it
 * resumes.
 */
public final class ShowCapContinuation extends ContinuationImpl {
    public ArrayList L$0;
    public Ref.BooleanRef L$1;
    public String L$2;
    public String L$3;
    public Object result;
    public int label;
    public final PushNotifier this$0;

    public ShowCapContinuation(PushNotifier pushNotifier, Continuation completion) {
        super(completion);
        this.this$0 = pushNotifier;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // the sign bit marks this call as a resumption
        this.label |= 0x80000000;
        return this.this$0.isUnderShowCap(null, this);
    }
}
