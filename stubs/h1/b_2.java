// Stand-in for androidx.multidex.MultiDex (shrunk name): the VM (ART, or the JVM under Robolectric) is multidex-capable, so nothing is patched.
package h1;

import android.content.Context;
import java.io.File;
import java.util.HashSet;

public final class b_2 {
    public static final HashSet a = new HashSet();
    public static final boolean b = true;

    public static void b(Context context, File sourceApk, File dataDir) {
    }
}
