// Stand-in for the shrinker's API-30 call outlines (shrunk name): calls the framework directly.
package androidx.core.app;

import android.view.Window;
import android.view.WindowInsetsController;

public final class c_2 {
    public static void o(Window window) {
        window.setDecorFitsSystemWindows(false);
    }

    public static void p(WindowInsetsController controller) {
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
