package base;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import kr.co.sysavan.sscore.ActivityTracker;
import kr.co.sysavan.sscore.AppContext;

public final class ContextUtils {
    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Default-arguments form: opens the URI with ACTION_VIEW in a new task from the application.
     */
    public static void openInBrowser(Uri uri, Object options, boolean inApp, int mask) {
        AppContext.getApplication().startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Default-arguments form (mask bit 1: context defaults to the current activity, else the
     * application). Opens uri with ACTION_VIEW, as a new task when the context is no activity.
     */
    public static boolean openUri(Uri uri, Object context, boolean unused, int mask) {
        Context ctx = (mask & 1) != 0 || context == null ? ActivityTracker.getCurrentActivity() : (Context) context;
        if (ctx == null) {
            ctx = AppContext.getApplication();
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            ctx.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
