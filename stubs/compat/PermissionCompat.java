// Stand-in for androidx.core.app.ActivityCompat (readable rename): hands on to the real library.
package compat;

import android.app.Activity;
import androidx.core.app.ActivityCompat;

public final class PermissionCompat {
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
