package kr.co.sysavan.sscore;

import kotlin.jvm.internal.Ref;

/**
 * Continuation for AppLaunchTracker.loadFirstLaunchTime. Resuming records the value, sets the
 * resumed bit and re-enters the method.
 */
public final class UpdateContinuation extends bb.c_2 {
    public Object result;
    public Ref.LongRef storage;
    public Ref.LongRef second;
    public Object input;
    public int stateBits;
    public final AppLaunchTracker host;

    public UpdateContinuation(AppLaunchTracker appLaunchTracker, za.d_2 continuation) {
        super(continuation);
        this.host = appLaunchTracker;
    }

    @Override
    public final Object q(Object obj) {
        this.input = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.host.loadFirstLaunchTime(this);
    }
}
