/*
 * Registers an activity-result launcher for the "PIDProfile" key in the given registry when the
 * observed owner is created. It uses the StartActivityForResult contract, with a
 * ProfileResultCallback built from this object receiving results. All other lifecycle callbacks
 * are empty. resultHandler is fixed to PatcherTask.TASK_5.
 */
package kr.co.sysavan.pinkfongid;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import auth.session.ProfileResultCallback;

import com.google.android.gms.internal.measurement.o3_2;

import kotlin.jvm.functions.Function0;


import patcher2.PatcherTask;

public final class PinkfongIDActivityResultLauncher$ShowProfile extends o3_2 implements DefaultLifecycleObserver {
    public final ActivityResultRegistry registry;
    /**
     * This stays null until onCreate has run, so the profile screen cannot be launched before the
     * owner is created.
     */
    public ActivityResultLauncher<Intent> launcher;
    public final Function0<Object> resultHandler;

    public PinkfongIDActivityResultLauncher$ShowProfile(ActivityResultRegistry registry) {
        super(0);
        PatcherTask task = PatcherTask.TASK_5;
        this.registry = registry;
        this.resultHandler = task;
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        ProfileResultCallback callback = new ProfileResultCallback(this);
        // Registering against the owner lets the registry unregister the launcher on destroy.
        // Registering in onCreate happens before STARTED, as the registry requires.
        this.launcher = this.registry.register("PIDProfile", owner, contract, callback);
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }
}
