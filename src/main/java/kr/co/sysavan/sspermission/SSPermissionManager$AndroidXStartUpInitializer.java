/*
 * AndroidX Startup initializer that runs after SSCore's initializer, as declared in dependencies,
 * and returns the shared PermissionHelper instance. create does no setup beyond rejecting a null
 * context.
 */
package kr.co.sysavan.sspermission;

import android.content.Context;

import androidx.startup.Initializer;

import permission.PermissionHelper;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kr.co.sysavan.sscore.SSCore;


public final class SSPermissionManager$AndroidXStartUpInitializer implements Initializer<PermissionHelper> {

    @Override
    public final List<Class<? extends Initializer<?>>> dependencies() {
        return CollectionsKt.listOf(SSCore.AndroidXStartUpInitializer.class);
    }

    @Override
    public final PermissionHelper create(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return PermissionHelper.INSTANCE;
    }
}
