/*
 * Ties a PermissionRequester$ByActivityResultLauncher to a host's lifecycle. The launcher is built
 * from the host's ActivityResultRegistry when the delegate is constructed, so the delegate must be
 * added as an observer of the host's lifecycle for registration to take place.
 */
package kr.co.sysavan.sspermission;

import androidx.activity.result.ActivityResultRegistry;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;



/**
 * Lifecycle observer that hands the owner to the launcher in onCreate; every other callback does nothing.
 */
public final class SSPermissionActivityResultDelegate implements DefaultLifecycleObserver {

    public SSPermissionActivityResultDelegate(ActivityResultRegistry registry) {
        launcher = new PermissionRequester$ByActivityResultLauncher(registry);
    }

    public final PermissionRequester$ByActivityResultLauncher launcher;

    @Override public void onCreate(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        LifecycleOwnerKt.getLifecycleScope(owner);
        // Because this runs at ON_CREATE, registration happens before the owner reaches STARTED.
        launcher.register(owner);
    }

    @Override public void onResume(LifecycleOwner owner) { }

    @Override public void onStart(LifecycleOwner owner) { }

    @Override public void onStop(LifecycleOwner owner) { }

    @Override public void onDestroy(LifecycleOwner owner) { }

    @Override public void onPause(LifecycleOwner owner) { }
}
