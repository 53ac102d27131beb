package patch

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ui.ProgressDialog

suspend fun errorReportCoroutine(holder: Ref.ObjectRef<ProgressDialog?>) {
    // With no dialog, nothing is shown.
    val pd = holder.element ?: return
    // Showing a dialog touches UI, so it runs on Main.
    withContext(Dispatchers.Main) {
        showErrorDialog(pd)
    }
}
