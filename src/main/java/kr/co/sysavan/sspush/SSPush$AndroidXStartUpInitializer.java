/*
 * AndroidX Startup initializer that runs after SSCore's initializer and returns the shared
 * PushHelper. Push setup happens only when the app metadata sets sspush.auto_initialize to true,
 * and it is off by default.
 */
package kr.co.sysavan.sspush;

import android.content.Context;

import androidx.startup.Initializer;

import app.push.PushConfig;
import app.push.PushHelper;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kr.co.sysavan.sscore.AppContext;
import kr.co.sysavan.sscore.SSCore;


public final class SSPush$AndroidXStartUpInitializer implements Initializer<PushHelper> {
    @Override  // androidx.startup.Initializer
    public final List<Class<? extends Initializer<?>>> dependencies() {
        return CollectionsKt.listOf(SSCore.AndroidXStartUpInitializer.class);
    }

    @Override  // androidx.startup.Initializer
    public final PushHelper create(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (AppContext.getAppMetaData().getBoolean("sspush.auto_initialize", false)) {
            PushHelper.getLogger().debug("AndroidXStartUpInitializer:create()", null);
            // Initialization is skipped when PushHelper already has a config, so an app that
            // initialized it earlier keeps its own settings.
            if (PushHelper.config == null) {
                PushHelper.INSTANCE.initialize(new PushConfig(null, 3));
            }
        }
        return PushHelper.INSTANCE;
    }
}
