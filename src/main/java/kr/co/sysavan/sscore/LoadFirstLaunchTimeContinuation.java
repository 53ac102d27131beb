/*
 * The state of loadFirstLaunchTime is kept across suspensions here: two LongRef holders for its
 * long locals, the step bits, and the owning tracker it re-enters. The resumed value is stored in
 * input.
 */
package kr.co.sysavan.sscore;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

/**
 * Continuation for AppLaunchTracker.loadFirstLaunchTime. Resuming records the value, sets the
 * resumed bit and re-enters the method.
 */
public final class LoadFirstLaunchTimeContinuation extends ContinuationImpl {
    public Object result;
    public Ref.LongRef storage;
    public Ref.LongRef second;
    public Object input;
    public int stateBits;
    public final AppLaunchTracker host;

    public LoadFirstLaunchTimeContinuation(AppLaunchTracker appLaunchTracker, Continuation continuation) {
        super(continuation);
        this.host = appLaunchTracker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        // The OR keeps the lower step bits while marking this call as a resume.
        this.stateBits |= Integer.MIN_VALUE;
        return this.host.loadFirstLaunchTime(this);
    }
}
