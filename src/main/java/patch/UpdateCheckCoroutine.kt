/*
 * Runs the update check: builds a version URL from the CMS id and variant, optionally shows a
 * progress dialog on Main, calls AppSettings.checkUpdate, then closes the dialog whether the check
 * returns or throws.
 */
package patch

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.co.sysavan.sscore.SSConfig
import kr.co.sysavan.sscore.ShowShortToast
import kr.co.sysavan.sscore.appScope
import kr.co.sysavan.sscore.appctx
import kr.co.sysavan.ssgamelib.R
import membership.Membership
import ui.ProgressDialog

suspend fun updateCheckCoroutine(config: PatchConfig) {
    AppSettings.logger().debug("startPatch")

    // Test mode picks the staging base URL and posts a toast without waiting for it.
    val testMode = Membership.isTestMode()
    if (testMode) {
        appScope.launch(Dispatchers.Main) {
            ShowShortToast("TestMode Activated")
        }
    }

    // The suffix is the CMS id, an underscore, then the variant; id 7 and variant x give 7_x.
    val url = StringBuilder(
        AppSettings.baseUrl(if (!testMode) "https://cdn.example/app/version/" else "https://staging.example/version/")
    )
        .append(SSConfig.getCmsId())
        .append('_')
        .append(SSConfig.ssVariant)
        .toString()

    // Stays null when the config disables the dialog, and null is then passed to checkUpdate and
    // closeProgressCoroutine.
    var progress: ProgressDialog? = null
    try {
        if (config.enabled) {
            val title = appctx.getString(R.string.sspatcher_check_update)
            val created: ProgressDialog = withContext(Dispatchers.Main) {
                createProgressDialog(config.activity, title, 0, 1)
            }
            progress = withContext(Dispatchers.Main) {
                prepareProgress(created)
            }
        }
        AppSettings.checkUpdate(
            url,
            progress,
            config
        )
    } catch (t: Throwable) {
        // NonCancellable lets the dialog close even when the failure is a cancellation. The original
        // throwable is then rethrown.
        withContext(NonCancellable) {
            closeProgressCoroutine(progress)
        }
        throw t
    }
    // The success path closes the same way, also shielded from cancellation.
    withContext(NonCancellable) {
        closeProgressCoroutine(progress)
    }
}
