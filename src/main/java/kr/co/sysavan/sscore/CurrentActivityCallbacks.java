// The SDK's current-activity tracker: publishes the resumed activity.
package kr.co.sysavan.sscore;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public final class CurrentActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * The activity is held weakly so the tracker never keeps it alive, and the reference starts
     * empty.
     */
    public WeakReference<Activity> activityRef = new WeakReference<Activity>(null);

    /**
     * Both creation and resume call this, so the most recent of either becomes the current
     * activity.
     */
    private void set(Activity activity) {
        activityRef = new WeakReference<>(activity);
        ActivityTracker.activityState.setValue(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        set(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        set(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the tracked activity clears the state, so destroying an older one after another was
        // created leaves the newer one published.
        if (activityRef.get() == activity) {
            activityRef = new WeakReference<Activity>(null);
            ActivityTracker.activityState.setValue(null);
        }
    }

    /**
     * Start, pause, stop and state saving change nothing, so a paused activity stays published.
     */
    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
