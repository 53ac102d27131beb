/*
 * Static display and window helpers: dp-to-pixel conversion from a lazily read density, window
 * size with or without system insets, and tablet and TV detection. They also upgrade http URLs to
 * https and hide the system bars. Most helpers branch on API level, using WindowMetrics and
 * WindowInsetsController from API 30 (R) and the older Display, decor-view and system-UI-flag
 * calls below it. isTvMode reads the application from AppContext, so it depends on AppContext
 * being initialized first.
 */
package kr.co.sysavan.sscore;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Insets;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.view.WindowMetrics;

import androidx.core.content.ContextCompat;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;


public abstract class DisplayUtils {
    /**
     * Captured once at class load; toHttps compares against this while other methods read
     * Build.VERSION.SDK_INT directly, which holds the same value.
     */
    public static final int sdkVersion = Build.VERSION.SDK_INT;
    public static final Lazy density = LazyKt.lazy(CoreInitializers.DENSITY);

    public static int dpToPx(float dp) {
        // Adding 0.5 then truncating rounds positive results to the nearest pixel: density 2.75
        // and dp 10 give 27.5 + 0.5 = 28. Negative results truncate toward zero, so -1.2 gives
        // (int)(-0.7) = 0.
        double value = ((Number) density.getValue()).floatValue() * dp;
        return (int) (value + 0.5);
    }

    // Window size in pixels; with excludeInsets the navigation bars and cutout (or decorations) are left out.
    public static kotlin.Pair getScreenSize(Context context, boolean excludeInsets) {
        final Point point;
        // checkNotNull throws if the context yields no WindowManager service.
        Object systemService = ContextCompat.getSystemService(context, WindowManager.class);
        Intrinsics.checkNotNull(systemService);
        WindowManager windowManager = (WindowManager) systemService;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics currentWindowMetrics = windowManager.getCurrentWindowMetrics();
            Intrinsics.checkNotNullExpressionValue(currentWindowMetrics, "wm.currentWindowMetrics");
            WindowInsets windowInsets = currentWindowMetrics.getWindowInsets();
            Intrinsics.checkNotNullExpressionValue(windowInsets, "metrics.windowInsets");
            // Only navigation bars and the display cutout are in the mask, so the status bar
            // height stays in the excluded-insets result.
            Insets insets = windowInsets.getInsets(WindowInsets.Type.navigationBars()
                    | WindowInsets.Type.displayCutout());
            Intrinsics.checkNotNullExpressionValue(insets, "windowInsets.getInsets(\n\u2026utout()\n                )");
            int verticalInset = 0;
            int horizontalInset;
            if (excludeInsets) {
                // For example, bounds of 1080x2400 with insets left 0, right 0, top 80 and bottom
                // 126 give 1080x2194.
                horizontalInset = insets.right + insets.left;
            } else {
                horizontalInset = 0;
            }
            if (excludeInsets) {
                verticalInset = insets.top + insets.bottom;
            }
            Rect bounds = currentWindowMetrics.getBounds();
            Intrinsics.checkNotNullExpressionValue(bounds, "metrics.bounds");
            point = new Point(bounds.width() - horizontalInset, bounds.height() - verticalInset);
        } else {
            Point size = new Point();
            if (excludeInsets) {
                // Below R, a non-Activity context cannot supply a decor view, so the code falls
                // back to the default display.
                Activity activity = context instanceof Activity ? (Activity) context : null;
                if (activity != null) {
                    Rect rect = new Rect();
                    // The visible display frame of the decor view leaves out the areas covered by
                    // system decorations.
                    activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                    size.set(rect.width(), rect.height());
                    point = size;
                } else {
                    // Display.getSize gives the app area, which already excludes system
                    // decorations such as the navigation bar.
                    windowManager.getDefaultDisplay().getSize(size);
                    point = size;
                }
            } else {
                // getRealSize gives the full display, system bars included.
                windowManager.getDefaultDisplay().getRealSize(size);
                point = size;
            }
        }
        // The result is (width, height) as boxed Integers.
        return new kotlin.Pair(point.x, point.y);
    }

    // Upgrades http URLs to https, except for the content host.
    public static final String toHttps(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // Below N the URL is returned unchanged.
        if (sdkVersion < Build.VERSION_CODES.N) {
            return url;
        }
        Uri parse = Uri.parse(url);
        Intrinsics.checkNotNullExpressionValue(parse, "parse(this)");
        return (Intrinsics.areEqual(parse.getAuthority(), "content.vendor.example") || !Intrinsics.areEqual(parse.getScheme(), "http")) ? url : parse.buildUpon().scheme("https").build().toString();
    }

    public static boolean isTablet(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Physical inches per axis come from pixel counts divided by the reported dots per inch on
        // that axis.
        float widthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        float heightInches = displayMetrics.heightPixels / displayMetrics.ydpi;
        // A diagonal of at least 6.9 inches counts as a tablet. For example, 1200x1920 pixels at
        // 240 dpi is 5 by 8 inches, a diagonal of about 9.43.
        return Math.sqrt(heightInches * heightInches + widthInches * widthInches) >= 6.9d;
    }

    // Whether the UI mode type is UI_MODE_TYPE_TELEVISION.
    public static boolean isTvMode() {
        Object result;
        // Devices below LOLLIPOP always report false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }
        try {
            // Any throwable here, such as an uninitialized AppContext or checkNotNull failing on a
            // missing service, is caught and becomes false.
            result = ContextCompat.getSystemService(AppContext.getApplication(), UiModeManager.class);
            Intrinsics.checkNotNull(result);
            boolean isTv = false;
            if (((UiModeManager) result).getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
                isTv = true;
            }
            result = Boolean.valueOf(isTv);
        } catch (Throwable error) {
            result = ResultKt.createFailure(error);
        }
        // A captured failure maps to false; otherwise the computed Boolean is returned.
        return (Boolean) (result instanceof Result.Failure ? Boolean.FALSE : result);
    }

    public static void hideSystemUi(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Window window = activity.getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "activity.window");
        hideWindowSystemBars(window);
    }

    public static void hideWindowSystemBars(Window window) {
        // On R and later, content is laid out behind the bars and the bars are hidden. A null
        // insets controller skips only the hiding step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                window.setDecorFitsSystemWindows(false);
                WindowInsetsController insetsController = window.getInsetsController();
                if (insetsController != null) {
                    // A swipe shows the bars temporarily over the content, after which they hide
                    // again.
                    insetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                    insetsController.hide(WindowInsets.Type.systemBars());
                }
            } catch (Throwable error) {
                // The failure object is built and discarded, so any error from the insets calls is
                // swallowed.
                ResultKt.createFailure(error);
            }
        } else {
            // Immersive sticky fullscreen with hidden navigation.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }
}
