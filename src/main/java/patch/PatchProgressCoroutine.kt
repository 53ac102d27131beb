/*
 * Sets dialog progress to 1, then has the configured loader load the current patch; a null patch
 * or loader ends it early.
 */
package patch

import ui.ProgressDialog

suspend fun patchProgressCoroutine(dialog: ProgressDialog?, patchList: PatchList, config: PatchConfig) {
    dialog?.let {
        it.progressBar.progress = 1
        it.update()
    }
    val patch = AppSettings.currentPatch
    val loader = config.loader
    if (patch == null || loader == null) return
    loader.load(patch, patchList)
}
