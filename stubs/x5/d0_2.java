// Stand-in for ExoPlayer 2.18.1's util.Util (shrunk name): device values from Build.
package x5;

import android.os.Build;

public final class d0_2 {
    public static final int a = Build.VERSION.SDK_INT;
    public static final String e = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + a;
}
