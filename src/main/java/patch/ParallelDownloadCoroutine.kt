/*
 * Starts one IO-dispatched download per list item in the caller's scope, then suspends until every
 * one finishes.
 */
package patch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import ui.ProgressDialog

suspend fun CoroutineScope.parallelDownloadCoroutine(patchList: PatchList, dialog: ProgressDialog?, config: PatchConfig): List<Unit> {
    // Results keep list order, and an empty item list returns an empty list at once.
    return patchList.items.map { file ->
        async(Dispatchers.IO) {
            fileDownloadCoroutine(file, patchList, dialog, config)
        }
    }.awaitAll()
}
