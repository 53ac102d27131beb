/*
 * Holds process-wide state about the current activity: a run-once guard for registering lifecycle
 * callbacks, a lazily built logger, and a state flow that starts at null. getCurrentActivity reads
 * activityRef from the shared CurrentActivityCallbacks object. That object only sees activities
 * after AppInitAction registers it with the application.
 */
package kr.co.sysavan.sscore;

import android.app.Activity;


import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ActivityTracker {
    public static final RunOnceGuard initGuard = new RunOnceGuard();
    public static final Lazy logger = LazyKt.lazy(CoreInitializers.ACTIVITY_TRACKER_LOGGER);
    public static final MutableStateFlow<Object> activityState = StateFlowKt.MutableStateFlow(null);
    /**
     * Read-only view of activityState; any writes must go through activityState itself.
     */
    public static final StateFlow<Object> activityFlow = FlowKt.asStateFlow(activityState);
    public static final CurrentActivityCallbacks activityCallbacks = new CurrentActivityCallbacks();

    public static Activity getCurrentActivity() {
        return activityCallbacks.activityRef.get();
    }

    public static final SsLogger getLogger() {
        return (SsLogger) logger.getValue();
    }
}
