package kr.co.sysavan.sspermission;

import android.content.Context;

import androidx.startup.Initializer;

import permission.PermissionHelper;

import java.util.List;

import kr.co.sysavan.sscore.SSCore;

import r8.j_2;

public final class SSPermissionManager$AndroidXStartUpInitializer implements Initializer<PermissionHelper> {

    @Override
    public final List<Class<? extends Initializer<?>>> dependencies() {
        // Lists the core start-up initializer as this one's only dependency.
        return j_2.B(SSCore.AndroidXStartUpInitializer.class);
    }

    @Override
    public final PermissionHelper create(Context context) {
        j_2.g(context, "context");
        // The context is used only for the check; the shared helper singleton is returned.
        return PermissionHelper.INSTANCE;
    }
}
