package kr.co.sysavan.sscore;

import android.app.Activity;

import com.google.android.gms.internal.measurement.f1_2;

import java.lang.ref.WeakReference;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Tracks the foreground activity through a weak reference, so a finished activity can still be
 * garbage-collected.
 */
public final class ActivityTracker {
    public static final e0.f_2 cache = new e0.f_2(6);
    public static final xa.g_2 logger = new xa.g_2(CoreLambdas.ACTIVITY_TRACKER_LOGGER);
    public static final MutableStateFlow<Object> activityState = StateFlowKt.MutableStateFlow(null);
    public static final StateFlow<Object> activityFlow = FlowKt.asStateFlow(activityState);
    public static final f1_2 currentActivityRef = new f1_2(3);

    public static Activity getCurrentActivity() {
        // Can return null once the referenced activity has been collected.
        return (Activity) ((WeakReference) currentActivityRef.G).get();
    }

    public static final SsLogger getLogger() {
        return (SsLogger) logger.getValue();
    }
}
