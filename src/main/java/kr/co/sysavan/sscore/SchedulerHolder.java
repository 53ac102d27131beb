package kr.co.sysavan.sscore;

/**
 * Two shared holders, each built from its own CoreLambdas factory.
 */
public abstract class SchedulerHolder {
   public static final xa.g_2 first = new xa.g_2(CoreLambdas.SCHEDULER_HOLDER_FIRST);
   public static final xa.g_2 second = new xa.g_2(CoreLambdas.SCHEDULER_HOLDER_SECOND);

}
