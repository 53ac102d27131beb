package app.push;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import permission.PermissionState;

/**
 * State for requestPostNotificationPermission across suspension; invokeSuspend re-enters it with this object
 * plus null and zero arguments.
 */
public final class PushContinuation extends ContinuationImpl {
    public PushHelper L$0;
    public PermissionState L$1;
    public Object result;
    public int label;
    public final PushHelper this$0;

    public PushContinuation(PushHelper pushHelper, Continuation completion) {
        super(completion);
        this.this$0 = pushHelper;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // the sign bit marks this call as a resumption
        this.label |= 0x80000000;
        return this.this$0.requestPostNotificationPermission(null, null, null, this);
    }
}
