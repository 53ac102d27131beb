package kr.co.sysavan.sspermission;

import android.content.Context;

import permission.PermissionHelper;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kr.co.sysavan.sscore.SSCore;


import x1.b_2;

public final class SSPermissionManager$AndroidXStartUpInitializer implements b_2 {

    @Override
    public final List a() {
        // Lists the core start-up initializer as this one's only dependency.
        return CollectionsKt.listOf(SSCore.AndroidXStartUpInitializer.class);
    }

    @Override
    public final Object b(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The context is used only for the check; the shared helper singleton is returned.
        return PermissionHelper.INSTANCE;
    }
}
