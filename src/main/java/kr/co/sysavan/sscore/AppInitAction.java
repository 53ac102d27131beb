/*
 * A zero-argument function object whose behaviour is chosen by kind. KIND_TRACK_ACTIVITIES
 * registers ActivityTracker's shared callbacks on the application. Any other kind runs core
 * start-up: AppContext setup, then network state, activity tracking and launch tracking, each
 * behind its own run-once guard. SSConfig.init passes KIND_INIT_CORE through SSConfig.initGuard,
 * so the core start-up runs once per guard.
 */
package kr.co.sysavan.sscore;

import android.app.Application;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AppInitAction extends Lambda<Object> implements Function0<Object> {
    public static final int KIND_TRACK_ACTIVITIES = 0;
    public static final int KIND_INIT_CORE = 1;
    public final int kind;
    public final Application application;

    public AppInitAction(Application application, int kind) {
        super(0);
        this.kind = kind;
        this.application = application;
    }

    public final void run() {
        Application application = this.application;
        // Any kind other than 0 falls to default, so every value besides KIND_TRACK_ACTIVITIES
        // runs the full start-up.
        switch (this.kind) {
            case KIND_TRACK_ACTIVITIES:
                application.registerActivityLifecycleCallbacks(ActivityTracker.activityCallbacks);
                return;
            default:
                AppContext.initialize(application);
                NetworkState.initGuard.runOnce(CoreInitializers.NETWORK_STATE_INIT);
                // The tracker registration is queued on ActivityTracker.initGuard instead of running
                // directly.
                ActivityTracker.initGuard.runOnce(new AppInitAction(application, KIND_TRACK_ACTIVITIES));
                AppLaunchTracker.initGuard.runOnce(CoreInitializers.APP_LAUNCH_INIT);
                return;
        }
    }

    @Override
    public final Object invoke() {
        // Both branches do the same thing; returning Unit lets the run-once guards call this as a
        // Function0.
        switch (this.kind) {
            case KIND_TRACK_ACTIVITIES:
                run();
                return Unit.INSTANCE;
            default:
                run();
                return Unit.INSTANCE;
        }
    }
}
