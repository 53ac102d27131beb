package patch

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ui.ProgressDialog

suspend fun closeProgressCoroutine(progress: ProgressDialog?) {
    // With no dialog, nothing is closed.
    if (progress == null) return
    // Closing a dialog touches UI, so it runs on Main.
    withContext(Dispatchers.Main) {
        closeProgress(progress)
    }
}
