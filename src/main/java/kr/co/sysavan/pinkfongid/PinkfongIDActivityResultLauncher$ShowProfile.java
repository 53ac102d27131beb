package kr.co.sysavan.pinkfongid;

import androidx.activity.result.d_2;
import androidx.activity.result.g_2;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import auth.session.ProfileResultCallback;

import com.google.android.gms.internal.measurement.o3_2;

import contracts.StartForResultContract;

import function.TaskAction;

import patcher2.PatcherTask;

public final class PinkfongIDActivityResultLauncher$ShowProfile extends o3_2 implements DefaultLifecycleObserver {
    public final g_2 registry;
    public d_2 launcher;
    public final TaskAction initializer;

    public PinkfongIDActivityResultLauncher$ShowProfile(g_2 registry) {
        super(0);
        PatcherTask task = PatcherTask.TASK_5;
        this.registry = registry;
        this.initializer = task;
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        StartForResultContract contract = new StartForResultContract();
        ProfileResultCallback callback = new ProfileResultCallback(this);
        this.launcher = this.registry.c("PIDProfile", owner, contract, callback);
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
