package patch

import kotlin.jvm.internal.Ref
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
    Patcher.logger().debug("startPatch")

    val testMode = Membership.isTestMode()
    if (testMode) {
        // The toast is launched in appScope and not awaited, so the update check does not wait for
        // it.
        appScope.launch(Dispatchers.Main) {
            ShowShortToast("TestMode Activated")
        }
    }

    // The URL is the chosen base, then CMSID, '_' and the variant, for example
    // ".../version/<CMSID>_<variant>".
    val url = StringBuilder(
        Patcher.baseUrl(if (!testMode) "https://cdn.example/app/version/" else "https://staging.example/version/")
    )
        .append(SSConfig.getCmsId())
        .append('_')
        .append(SSConfig.ssVariant)
        .toString()

    val rHolder = Ref.ObjectRef<ProgressDialog?>()
    try {
        // When disabled, no dialog is created and checkUpdate receives null.
        if (config.enabled) {
            val title = appctx.getString(R.string.sspatcher_check_update)
            val pd: ProgressDialog = withContext(Dispatchers.Main) {
                createProgressDialog(config.activity, title, 0, 1)
            }
            rHolder.element = withContext(Dispatchers.Main) {
                prepareProgress(pd)
            }
        }
        Patcher.checkUpdate(
            url,
            rHolder.element,
            config
        )
    } catch (t: Throwable) {
        // NonCancellable lets the report run even when the failure is a cancellation. The original
        // throwable is then rethrown.
        withContext(NonCancellable) {
            errorReportCoroutine(rHolder)
        }
        throw t
    }
    withContext(NonCancellable) {
        errorReportCoroutine(rHolder)
    }
}
