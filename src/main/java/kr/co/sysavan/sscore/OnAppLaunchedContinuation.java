/*
 * Keeps the state of a suspended AppLaunchTracker.onAppLaunched call and re-enters that method
 * with itself on resume.
 */
package kr.co.sysavan.sscore;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OnAppLaunchedContinuation extends ContinuationImpl {
    public Object result;
    public AppLaunchTracker owner;
    public int stateFlags;
    public final AppLaunchTracker manager;

    public OnAppLaunchedContinuation(AppLaunchTracker tracker, Continuation continuation) {
        super(continuation);
        this.manager = tracker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit tells onAppLaunched that this is a resume of an existing call rather than a
        // new one.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.manager.onAppLaunched(this);
    }
}
