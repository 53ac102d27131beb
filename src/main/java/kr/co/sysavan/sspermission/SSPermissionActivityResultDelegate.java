package kr.co.sysavan.sspermission;

import androidx.activity.result.g_2;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.f_2;
import androidx.lifecycle.z_2;
import kotlin.jvm.internal.Intrinsics;


/**
 * Lifecycle observer that hands the owner to the launcher in c; every other callback does nothing.
 */
public final class SSPermissionActivityResultDelegate implements f_2 {

    public SSPermissionActivityResultDelegate(g_2 activityResultCaller) {
        // The launcher is built at construction, so it exists before any lifecycle callback can
        // reach it.
        launcher = new PermissionRequester$ByActivityResultLauncher(activityResultCaller);
    }

    public final PermissionRequester$ByActivityResultLauncher launcher;

    @Override public void c(z_2 owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        LifecycleOwnerKt.getLifecycleScope(owner);
        launcher.c(owner);
    }

    @Override public void a(z_2 owner) { }

    @Override public void f(z_2 owner) { }

    @Override public void e(z_2 owner) { }

    @Override public void b(z_2 owner) { }

    @Override public void g(z_2 owner) { }
}
