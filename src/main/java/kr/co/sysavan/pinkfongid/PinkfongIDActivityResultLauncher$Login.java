package kr.co.sysavan.pinkfongid;

import androidx.activity.result.d_2;
import androidx.activity.result.g_2;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import callbacks.ActionCallback;

import com.google.android.gms.internal.measurement.o3_2;

import contracts.StartForResultContract;

import functions.ResultCallback;

import handlers.Constants;

public final class PinkfongIDActivityResultLauncher$Login extends o3_2 implements DefaultLifecycleObserver {
    public final g_2 registry;
    public d_2 launcher;
    public final ResultCallback initializer;

    public PinkfongIDActivityResultLauncher$Login(g_2 registry) {
        super(0);
        Constants constants = Constants.INSTANCE;
        this.registry = registry;
        this.initializer = constants;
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
        ActionCallback callback = new ActionCallback(8, this);
        this.launcher = this.registry.c("PIDLogin", owner, contract, callback);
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
