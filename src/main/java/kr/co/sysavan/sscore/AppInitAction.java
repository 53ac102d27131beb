package kr.co.sysavan.sscore;

import android.app.Application;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * kind picks the work: 0 registers the activity lifecycle tracker, and any other value runs full
 * core initialization.
 */
public final class AppInitAction extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final Application application;

    public AppInitAction(Application application, int i) {
        super(0);
        this.kind = i;
        this.application = application;
    }

    public final void run() {
        int kind = this.kind;
        Application application = this.application;
        switch (kind) {
            case 0:
                application.registerActivityLifecycleCallbacks(ActivityTracker.currentActivityRef);
                return;
            default:
                // AppContext is set first because the network receiver path later reads
                // AppContext.getApplication().
                AppContext.initialize(application);
                NetworkState.cache.runOnce(CoreInitializers.NETWORK_STATE_INIT);
                // Kind 0 registration is queued on ActivityTracker.cache instead of running
                // directly.
                ActivityTracker.cache.runOnce(new AppInitAction(application, 0));
                AppLaunchTracker.INSTANCE.getClass();
                AppLaunchTracker.cache.runOnce(CoreInitializers.APP_LAUNCH_INIT);
                return;
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Both kinds go through run and return Unit.
        switch (this.kind) {
            case 0:
                run();
                return unit;
            default:
                run();
                return unit;
        }
    }
}
