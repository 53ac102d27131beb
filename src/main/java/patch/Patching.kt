package patch

import android.app.Activity
import common.CommonUtils
import java.io.IOException
import kr.co.sysavan.sscore.AppContext
import okhttp3.Request
import okhttp3.Response
import patcher.PatchFile
import ru.gildor.coroutines.okhttp.await
import ui.ProgressDialog

/**
 * The local copy exists and, when verify is set, has the listed size and MD5 (those not listed
 * are not checked).
 */
suspend fun checkDownloaded(file: PatchFile, verify: Boolean): Boolean {
    val local = file.toFile()
    if (!local.isFile) return false
    if (!verify) return true
    if (file.size >= 0 && local.length() != file.size) return false
    return file.md5.isEmpty() || file.md5.equals(CommonUtils.md5(local), ignoreCase = true)
}

/** Streams the file's URL into its local copy; a failed request or a copy that fails the check throws. */
suspend fun downloadPatch(file: PatchFile): Long {
    val length = fetch(file.url) {
        file.toFile().outputStream().use { out -> it.body()!!.byteStream().copyTo(out) }
    }
    if (!checkDownloaded(file, true)) {
        file.toFile().delete()
        throw IOException("downloaded file does not match its size or MD5: $file")
    }
    return length
}

/** GETs url and reads the response with read; a failed status throws "HTTP <code> for <url>". */
suspend fun <T> fetch(url: String, read: (Response) -> T): T {
    val response = AppContext.getHttpClient().newCall(Request.Builder().url(url).build()).await()
    return response.use {
        if (!it.isSuccessful) throw IOException("HTTP ${it.code()} for $url")
        read(it)
    }
}

/** Ends the progress shown for a run, whether it succeeded or failed. */
fun closeProgress(progress: ProgressDialog) {
    progress.dialog.dismiss()
}

fun createProgressDialog(activity: Activity, title: String, progress: Int, max: Int): ProgressDialog =
    ProgressDialog(activity, title).apply {
        progressBar.max = max
        progressBar.progress = progress
        update()
    }

/** Shows the dialog; null when its activity is already going away. */
fun prepareProgress(progress: ProgressDialog): ProgressDialog? {
    if (progress.activity.isFinishing) return null
    progress.dialog.show()
    return progress
}
