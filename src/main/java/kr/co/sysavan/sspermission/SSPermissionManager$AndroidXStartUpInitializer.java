package kr.co.sysavan.sspermission;

import android.content.Context;

import permission.PermissionHelper;

import java.util.List;

import kr.co.sysavan.sscore.SSCore;

import r8.j_2;

import x1.b_2;

public final class SSPermissionManager$AndroidXStartUpInitializer implements b_2 {

    @Override
    public final List a() {
        // Lists the core start-up initializer as this one's only dependency.
        return j_2.B(SSCore.AndroidXStartUpInitializer.class);
    }

    @Override
    public final Object b(Context context) {
        j_2.g(context, "context");
        // The context is used only for the check; the shared helper singleton is returned.
        return PermissionHelper.INSTANCE;
    }
}
