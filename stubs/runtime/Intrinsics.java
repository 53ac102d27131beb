// Stand-in for kotlin.jvm.internal.Intrinsics under a readable rename, plus the SDK's own isInstalled helper.
package runtime;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import kr.co.sysavan.sscore.AppContext;

public final class Intrinsics {
    public static boolean areEqual(Object a, Object b) {
        return kotlin.jvm.internal.Intrinsics.areEqual(a, b);
    }

    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    /** The package is installed, or else some activity answers VIEW for the uri. */
    public static boolean isInstalled(Uri uri, String pkgName) {
        PackageManager pm = AppContext.getApplication().getPackageManager();
        try {
            pm.getPackageInfo(pkgName, 0);
            return true;
        } catch (Exception notInstalled) {
            return !pm.queryIntentActivities(new Intent(Intent.ACTION_VIEW, uri), 0).isEmpty();
        }
    }
}
