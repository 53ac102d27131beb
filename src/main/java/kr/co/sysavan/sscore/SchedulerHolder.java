package kr.co.sysavan.sscore;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Two shared holders, each built from its own CoreInitializers factory.
 */
public abstract class SchedulerHolder {
   public static final Lazy first = LazyKt.lazy(CoreInitializers.SCHEDULER_HOLDER_FIRST);
   public static final Lazy second = LazyKt.lazy(CoreInitializers.SCHEDULER_HOLDER_SECOND);

}
