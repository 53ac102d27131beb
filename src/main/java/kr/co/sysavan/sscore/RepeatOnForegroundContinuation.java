package kr.co.sysavan.sscore;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state of a suspended AppLaunchTracker.repeatOnForeground call, including its
 * timer, across resumes.
 */
public final class RepeatOnForegroundContinuation extends ContinuationImpl {
    public int resumeIndex;
    public Object resumeData;
    public ElapsedTimer timer;
    public Object previousResult;
    public int labelBits;
    public final AppLaunchTracker owner;

    public RepeatOnForegroundContinuation(AppLaunchTracker tracker, Continuation continuation) {
        super(continuation);
        this.owner = tracker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeData = result;
        this.labelBits |= Integer.MIN_VALUE;
        // This always reports COROUTINE_SUSPENDED and ignores what repeatOnForeground
        // returns.
        this.owner.repeatOnForeground(this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
