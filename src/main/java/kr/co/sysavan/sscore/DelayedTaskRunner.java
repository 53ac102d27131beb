package kr.co.sysavan.sscore;

public final class DelayedTaskRunner {
    public ob.z0_2 job;
    public int counter;
    public final ob.y_2 scope;
    public final vb.d_2 dispatcher;

    public DelayedTaskRunner(tb.d_2 scope) {
        r8.j_2.g(scope, "scope");
        this.scope = scope;
        this.dispatcher = com.bumptech.glide.e_2.a();
    }

    /**
     * Each call launches a new ScheduledCall, and earlier scheduled calls are not cancelled here.
     */
    public static void launchDelayed(DelayedTaskRunner delayedTaskRunner, long delay, gb.l_2 resultCallback) {
        za.i_2 context = za.i_2.F;
        delayedTaskRunner.getClass();
        m9.c1_2.e0(new ScheduledCall(delayedTaskRunner, 0, context, delay, resultCallback, null));
    }
}
