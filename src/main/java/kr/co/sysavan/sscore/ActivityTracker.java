package kr.co.sysavan.sscore;

import android.app.Activity;

import com.google.android.gms.internal.measurement.o3_2;

import java.lang.ref.WeakReference;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Tracks the foreground activity through a weak reference, so a finished activity can still be
 * garbage-collected.
 */
public final class ActivityTracker {
    public static final RunOnceGuard cache = new RunOnceGuard(6);
    public static final Lazy logger = LazyKt.lazy(CoreLambdas.ACTIVITY_TRACKER_LOGGER);
    public static final rb.w_2 activityState = new rb.w_2(o3_2.O);
    public static final rb.s_2 activityFlow = new rb.s_2(activityState);
    public static final CurrentActivityCallbacks currentActivityRef = new CurrentActivityCallbacks(3);

    public static Activity getCurrentActivity() {
        // Can return null once the referenced activity has been collected.
        return (Activity) ((WeakReference) currentActivityRef.activityRef).get();
    }

    public static final SsLogger getLogger() {
        return (SsLogger) logger.getValue();
    }
}
