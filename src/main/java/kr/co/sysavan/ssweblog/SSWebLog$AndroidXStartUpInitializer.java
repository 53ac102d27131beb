/*
 * App Startup initializer that starts the web logger when the process starts. dependencies() makes
 * the SSCore initializer run first. create() hands an AutoInitTask with START_WEB_LOG to
 * WebLogger.initQueue, unless meta-data turns this off, and returns the shared WebLogger instance.
 */
package kr.co.sysavan.ssweblog;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.startup.Initializer;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kr.co.sysavan.sscore.AppContext;
import kr.co.sysavan.sscore.SSCore;


import tasks.AutoInitTask;

import app.weblog.WebLogger;

public final class SSWebLog$AndroidXStartUpInitializer implements Initializer<WebLogger> {
    @Override
    public final List<Class<? extends Initializer<?>>> dependencies() {
        return CollectionsKt.listOf(SSCore.AndroidXStartUpInitializer.class);
    }

    @Override
    public final WebLogger create(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        WebLogger webLogger = WebLogger.INSTANCE;
        WebLogger.logger.debug("AndroidXStartUpInitializer:create()", null);
        // AppContext reads the meta-data with PackageManager.GET_META_DATA (128). A missing key
        // reads as true, so auto-initialization is on unless turned off.
        if (AppContext.getAppMetaData().getBoolean("ssweblog.auto_initialize", true)) {
            // The start work goes to initQueue instead of running in create, and create returns
            // either way.
            WebLogger.initQueue.execute(new AutoInitTask(AutoInitTask.START_WEB_LOG, webLogger));
        }
        return webLogger;
    }
}
