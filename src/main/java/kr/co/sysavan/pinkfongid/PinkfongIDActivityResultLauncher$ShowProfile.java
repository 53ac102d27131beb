package kr.co.sysavan.pinkfongid;

import androidx.activity.result.d_2;
import androidx.activity.result.g_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.f_2;

import auth.session.ProfileResultCallback;

import com.google.android.gms.internal.measurement.o3_2;

import contracts.StartForResultContract;

import kotlin.jvm.functions.Function0;

import patcher2.PatcherTask;

public final class PinkfongIDActivityResultLauncher$ShowProfile extends o3_2 implements f_2 {
    public final g_2 registry;
    public d_2 launcher;
    public final Function0<Object> initializer;

    public PinkfongIDActivityResultLauncher$ShowProfile(g_2 registry) {
        super(0);
        PatcherTask task = PatcherTask.TASK_5;
        this.registry = registry;
        this.initializer = task;
    }

    @Override
    public final void a(LifecycleOwner owner) {
    }

    @Override
    public final void b(LifecycleOwner owner) {
    }

    @Override
    public final void c(LifecycleOwner owner) {
        StartForResultContract contract = new StartForResultContract();
        ProfileResultCallback callback = new ProfileResultCallback(this);
        this.launcher = this.registry.c("PIDProfile", owner, contract, callback);
    }

    @Override
    public final void e(LifecycleOwner owner) {
    }

    @Override
    public final void f(LifecycleOwner owner) {
    }

    @Override
    public final void g(LifecycleOwner owner) {
    }
}
