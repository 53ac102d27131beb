package app.push;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * State for showNotification across suspension; L$1 keeps a PushExtInfo and I$0 an int so
 * showNotification can continue after resuming.
 */
public final class ShowNotificationContinuation extends ContinuationImpl {
    public PushNotifier L$0;
    public PushExtInfo L$1;
    public Object L$2;
    public Object L$3;
    public int I$0;
    public Object result;
    public int label;
    public final PushNotifier this$0;

    public ShowNotificationContinuation(PushNotifier pushNotifier, Continuation completion) {
        super(completion);
        this.this$0 = pushNotifier;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // the sign bit marks this call as a resumption
        this.label |= 0x80000000;
        return this.this$0.showNotification(null, 0, null, this);
    }
}
