package patch

import android.app.Activity
import android.app.AlertDialog
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import androidx.core.content.pm.PackageInfoCompat
import compat.getPackageInfoCompat
import kotlin.coroutines.resume
import kr.co.sysavan.SSGamePatcher
import kr.co.sysavan.sscore.AppContext
import kr.co.sysavan.sscore.SsLogger
import kr.co.sysavan.ssgamelib.R
import kr.co.sysavan.ssgamelib.SharedGLQueue
import okhttp3.HttpUrl
import org.json.JSONArray
import org.json.JSONObject
import patcher.ListData
import patcher.PatchFile
import patcher2.PatcherTask
import ui.ProgressDialog

/**
 * The patcher: asks the content server for the version information of this game, then downloads
 * the files that the game wants updated into the app's files folder.
 */
object AppSettings {
    /** Manifest meta-data that replaces the version server's base URL. */
    const val BASE_URL_KEY = "sspatcher.base_url"

    /** Version-JSON key: the lowest app version code that may patch; an older app shows the update-required dialog. */
    const val MIN_VERSION_CODE = "min_version_code"

    @JvmField
    var listData: ListData? = null

    /** The files of the current version, with absolute URLs. */
    var currentPatch: JSONArray? = null

    val fileLocks = KeyedLocks()

    private val logger by lazy { SsLogger.get("SSPatcher") }

    fun logger(): SsLogger = logger

    fun baseUrl(default: String): String = AppContext.getAppMetaData()?.getString(BASE_URL_KEY) ?: default

    /** The game's run: a dialog, progress to the game and the game's choice of files. */
    suspend fun patch(activity: Activity) =
        updateCheckCoroutine(PatchConfig(activity, true, SharedGLQueue, NativePatchLoader))

    suspend fun checkUpdate(url: String, dialog: ProgressDialog?, config: PatchConfig) {
        try {
            val json = try {
                fetchVersion(url)
            } catch (e: IOException) {
                // Without version information the game may still start when it said so.
                if (!SSGamePatcher.startableWithoutVersionInfo) throw e
                logger().e("version check failed, starting without it: $url", e)
                null
            }
            if (json != null) {
                listData = ListData(json)
                val files = json.optJSONArray("files") ?: JSONArray()
                val base = HttpUrl.get(url)
                currentPatch = JSONArray().apply {
                    for (i in 0 until files.length()) {
                        val file = PatchFile.fromJson(files.getJSONObject(i))
                        put(file.copy(url = base.resolve(file.url).toString()).toJson())
                    }
                }
                if (json.optLong(MIN_VERSION_CODE) > installedVersionCode() && updateRequired(config.activity)) return
                val patchList = PatchList()
                patchProgressCoroutine(dialog, patchList, config)
                coroutineScope { parallelDownloadCoroutine(patchList, dialog, config) }
            }
        } catch (e: Exception) {
            if (e !is CancellationException) {
                logger().e("update failed: $url", e)
                withContext(Dispatchers.Main) {
                    AlertDialog.Builder(config.activity).setMessage(R.string.sspatcher_update_failed)
                        .setPositiveButton(android.R.string.ok, null).show()
                }
            }
            throw e
        }
        SharedGLQueue.enqueue(PatcherTask.NOTIFY_PATCH_COMPLETE)
    }

    private fun installedVersionCode(): Long = AppContext.getApplication().let {
        PackageInfoCompat.getLongVersionCode(it.packageManager.getPackageInfoCompat(it.packageName, 0))
    }

    /** The update-required dialog: OK logs it and opens the store page (true: the run ends), Cancel logs it and carries on. */
    private suspend fun updateRequired(activity: Activity): Boolean = withContext(Dispatchers.Main) {
        suspendCancellableCoroutine { cont ->
            AlertDialog.Builder(activity).setTitle(R.string.sspatcher_update_required_title)
                .setMessage(R.string.sspatcher_update_required_message).setCancelable(false)
                .setPositiveButton(R.string.sspatcher_update_required_ok) { _, _ -> PatcherTask.UPDATE_OK_CLICKED.invoke(); cont.resume(true) }
                .setNegativeButton(R.string.sspatcher_update_required_cancel) { _, _ -> PatcherTask.UPDATE_CANCEL_CLICKED.invoke(); cont.resume(false) }
                .show()
        }
    }

    private suspend fun fetchVersion(url: String): JSONObject = fetch(url) { JSONObject(it.body()!!.string()) }
}

/** The game picks the files to update: it gets the listed files as JSON and answers with those it wants. */
object NativePatchLoader : PatchLoader {
    override suspend fun load(patch: Any, patchList: PatchList) {
        val answer = JSONArray(SSGamePatcher.onCheckToBeUpdatedFile(patch.toString()))
        patchList.items = List(answer.length()) { PatchFile.fromJson(answer.getJSONObject(it)) }
    }
}
