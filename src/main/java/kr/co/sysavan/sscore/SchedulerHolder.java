package kr.co.sysavan.sscore;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Two shared holders, each built from its own CoreLambdas factory.
 */
public abstract class SchedulerHolder {
   public static final Lazy first = LazyKt.lazy(CoreLambdas.SCHEDULER_HOLDER_FIRST);
   public static final Lazy second = LazyKt.lazy(CoreLambdas.SCHEDULER_HOLDER_SECOND);

}
