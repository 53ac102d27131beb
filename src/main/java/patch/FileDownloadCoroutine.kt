/*
 * Downloads one file while holding the lock for its absolute path, then updates the shared
 * progress count.
 */
package patch

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import patcher.PatchFile
import ui.ProgressDialog

suspend fun fileDownloadCoroutine(file: PatchFile, patchList: PatchList, dialog: ProgressDialog?, config: PatchConfig) {
    AppSettings.fileLocks.withLock(file.toFile().absolutePath) {
        downloadFileCoroutine(file)
    }
    // Counting runs on Main, one thread, so the plain increment of patchList.count cannot race.
    withContext(Dispatchers.Main) {
        patchCountCoroutine(patchList, dialog, config)
    }
}
