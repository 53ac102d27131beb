package kr.co.sysavan.pinkfongid;

import androidx.activity.result.d_2;
import androidx.activity.result.g_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.f_2;

import callbacks.ActionCallback;

import com.google.android.gms.internal.measurement.o3_2;

import contracts.StartForResultContract;

import handlers.Constants;

import kotlin.jvm.functions.Function1;

public final class PinkfongIDActivityResultLauncher$Login extends o3_2 implements f_2 {
    public final g_2 registry;
    public d_2 launcher;
    public final Function1<Object, Object> initializer;

    public PinkfongIDActivityResultLauncher$Login(g_2 registry) {
        super(0);
        Constants constants = Constants.INSTANCE;
        this.registry = registry;
        this.initializer = constants;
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
        ActionCallback callback = new ActionCallback(8, this);
        this.launcher = this.registry.c("PIDLogin", owner, contract, callback);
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
