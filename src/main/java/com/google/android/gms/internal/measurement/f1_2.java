// The SDK's current-activity tracker under its shrunk name: publishes the resumed activity.
package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import kr.co.sysavan.sscore.ActivityTracker;

public final class f1_2 implements Application.ActivityLifecycleCallbacks {
    public Object G = new WeakReference<Activity>(null);

    public f1_2(int kind) {
    }

    private void set(Activity activity) {
        G = new WeakReference<>(activity);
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
        if (((WeakReference) G).get() == activity) {
            G = new WeakReference<Activity>(null);
            ActivityTracker.activityState.setValue(null);
        }
    }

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
