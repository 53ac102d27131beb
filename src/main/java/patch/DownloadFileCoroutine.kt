/*
 * Downloads a patch file unless checkDownloaded reports it present, logging either outcome at
 * debug level.
 */
package patch

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import patcher.PatchFile

suspend fun downloadFileCoroutine(file: PatchFile) {
    if (!withContext(Dispatchers.IO) { checkDownloaded(file, true) }) {
        // Clears whatever is at the target path so downloadPatch writes to a fresh file.
        file.toFile().delete()
        val result = withContext(Dispatchers.IO) { downloadPatch(file) }
        AppSettings.logger().debug("Download result:$result ($file)")
    } else {
        AppSettings.logger().debug("already downloaded($file)")
    }
}
