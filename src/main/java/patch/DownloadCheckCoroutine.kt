/*
 * Downloads a patch file on the IO dispatcher only when checkDownloaded reports it missing.
 */
package patch

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import patcher.PatchFile

suspend fun downloadCheckCoroutine(file: PatchFile) {
    if (!withContext(Dispatchers.IO) { checkDownloaded(file, true) }) {
        withContext(Dispatchers.IO) { downloadPatch(file) }
    }
}
