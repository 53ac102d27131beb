// Readable renames of library calls: Kotlin's Result failure box and AppAuth's BrowserSelector (the installed browsers as browser.PatchInfo).
package support;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import browser.PatchInfo;
import kotlin.ResultKt;
import net.openid.appauth.browser.BrowserDescriptor;
import net.openid.appauth.browser.BrowserSelector;

/** Result boxes for Continuation.resumeWith from Java. */
public final class ResultUtils {
    private ResultUtils() {
    }

    /** Kotlin's own failure box, so that resumeWith fails the coroutine with the exception. */
    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** The browsers installed on the device, each with and without custom tabs where it has them. */
    public static List<PatchInfo> loadPatchInfos(Context context) {
        List<PatchInfo> browsers = new ArrayList<>();
        for (BrowserDescriptor browser : BrowserSelector.getAllBrowsers(context)) {
            browsers.add(new PatchInfo(browser.packageName, browser.useCustomTab));
        }
        return browsers;
    }
}
