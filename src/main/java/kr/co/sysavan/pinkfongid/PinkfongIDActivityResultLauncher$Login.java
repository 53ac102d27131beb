/*
 * Registers an activity-result launcher for the "PIDLogin" key in the given registry when the
 * observed owner is created. It uses the StartActivityForResult contract, and results go to an
 * ActionCallback built from this object. Every other lifecycle callback is empty. resultHandler is
 * fixed to NoOpResultHandler.INSTANCE.
 */
package kr.co.sysavan.pinkfongid;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import callbacks.ActionCallback;

import com.google.android.gms.internal.measurement.o3_2;

import handlers.NoOpResultHandler;

import kotlin.jvm.functions.Function1;

public final class PinkfongIDActivityResultLauncher$Login extends o3_2 implements DefaultLifecycleObserver {
    public final ActivityResultRegistry registry;
    /**
     * This stays null until onCreate has run, so launching before the owner is created fails.
     */
    public ActivityResultLauncher<Intent> launcher;
    public final Function1<Object, Object> resultHandler;

    public PinkfongIDActivityResultLauncher$Login(ActivityResultRegistry registry) {
        super(0);
        this.registry = registry;
        this.resultHandler = NoOpResultHandler.INSTANCE;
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
        ActionCallback callback = new ActionCallback(8, this);
        // Registering with the owner ties the launcher to its lifecycle, and the registry drops it
        // when the owner is destroyed. Doing this in onCreate stays ahead of the STARTED state
        // that such registrations must precede.
        this.launcher = this.registry.register("PIDLogin", owner, contract, callback);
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
