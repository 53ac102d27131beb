// Stand-in for the current-activity tracker (shrunk name): G holds a weak reference to the created or resumed activity.
package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public class f1_2 implements Application.ActivityLifecycleCallbacks {
    public Object G = new WeakReference<Activity>(null);

    public f1_2(int kind) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        G = new WeakReference<>(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        G = new WeakReference<>(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (((WeakReference<?>) G).get() == activity) {
            G = new WeakReference<Activity>(null);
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
