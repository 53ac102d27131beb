// Stand-in for kotlin.jvm.internal.Intrinsics under a readable rename: hands on to the real library; plus the SDK's own isInstalled helper.
package runtime;

import android.content.Intent;
import android.net.Uri;
import kr.co.sysavan.SSGameAppLaunch;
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

    /** The SDK's own helper: true when the package is installed or an app opens the URI (SSGameAppLaunch.getProperPkgName). */
    public static boolean isInstalled(Uri uri, String pkgName) {
        return !"".equals(SSGameAppLaunch.getProperPkgName(pkgName, uri.toString()));
    }

    /** The SDK's own helper (default-args form): opens the URI with ACTION_VIEW in a new task. */
    public static void openInBrowser(Uri uri, Object options, boolean inApp, int mask) {
        AppContext.getApplication().startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
