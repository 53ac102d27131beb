package kr.co.sysavan.sspush;

import android.content.Context;

import app.push.PushConfig;
import app.push.PushHelper;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kr.co.sysavan.sscore.AppContext;
import kr.co.sysavan.sscore.SSCore;


import x1.b_2;

public final class SSPush$AndroidXStartUpInitializer implements b_2 {
    @Override  // x1.b_2
    public final List a() {
        return CollectionsKt.listOf(SSCore.AndroidXStartUpInitializer.class);
    }

    @Override  // x1.b_2
    public final Object b(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        PushHelper obj = PushHelper.INSTANCE;
        // Auto setup is opt-in through the sspush.auto_initialize metadata flag, which defaults to
        // false.
        if (AppContext.getAppMetaData().getBoolean("sspush.auto_initialize", false)) {
            PushHelper.getLogger().debug("AndroidXStartUpInitializer:create()", null);
            // Skipped when a config already exists, so an earlier explicit setup is not replaced.
            if (PushHelper.config == null) {
                PushHelper.INSTANCE.initialize(new PushConfig(null, 3));
            }
        }
        // The helper is returned whether or not auto setup ran.
        return obj;
    }
}
