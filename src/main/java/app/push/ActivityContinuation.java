/*
 * Keeps PushHelper.checkAndPromptConsent's state between suspensions: the helper, an Activity, the
 * last result and the step label. On resumption, invokeSuspend sets the sign bit of label and
 * re-enters checkAndPromptConsent with three null arguments and this object as its continuation.
 */
package app.push;

import android.app.Activity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ActivityContinuation extends ContinuationImpl {
    public PushHelper L$0;
    public Activity activity;
    public Object result;
    public int label;
    public final PushHelper this$0;

    public ActivityContinuation(PushHelper pushHelper, Continuation completion) {
        super(completion);
        this.this$0 = pushHelper;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // the sign bit marks this call as a resumption
        this.label |= 0x80000000;
        return this.this$0.checkAndPromptConsent(null, null, null, this);
    }
}
