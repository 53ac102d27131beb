// Stand-in for kotlin.jvm.internal.Intrinsics under a readable rename: hands on to the real library; plus the SDK's own isInstalled helper.
package runtime;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import kr.co.sysavan.sscore.AppContext;

public final class Intrinsics {
    private Intrinsics() {
    }

    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void checkNotNullParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, name);
    }

    public static boolean isInstalled(Uri uri, String pkgName) {
        PackageManager pm = AppContext.getApplication().getPackageManager();
        try {
            pm.getPackageInfo(pkgName, 0);
            return true;
        } catch (Exception notInstalled) {
            return !pm.queryIntentActivities(new Intent(Intent.ACTION_VIEW, uri), 0).isEmpty();
        }
    }

    /** The SDK's own helper (default-args form): opens the URI with ACTION_VIEW in a new task. */
    public static void openInBrowser(Uri uri, Object options, boolean inApp, int mask) {
        AppContext.getApplication().startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
