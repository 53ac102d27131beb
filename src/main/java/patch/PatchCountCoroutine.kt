/*
 * Adds one finished file to the list's count and reports that count against the list size to the
 * dialog and, when a GL queue is configured, to SharedGLQueue.
 */
package patch

import events.ProgressEvent
import kr.co.sysavan.sscore.appctx
import kr.co.sysavan.ssgamelib.R
import kr.co.sysavan.ssgamelib.SharedGLQueue
import ui.ProgressDialog

suspend fun patchCountCoroutine(patchList: PatchList, dialog: ProgressDialog?, config: PatchConfig) {
    // Parallel downloads reach this only through Dispatchers.Main, which keeps this
    // read-modify-write ordered.
    patchList.count++
    val done = patchList.count
    val max = patchList.items.size

    dialog?.let {
        val message = appctx.getString(R.string.sspatcher_patcher_updating_now)
        it.dialog.setMessage(message)
        it.progressBar.progress = done
        it.update()
        // With three items, the third call shows progress 3 of max 3.
        it.progressBar.setMax(max)
        it.update()
    }

    if (config.glQueue != null) {
        SharedGLQueue.enqueue(ProgressEvent(done, max))
    }
}
