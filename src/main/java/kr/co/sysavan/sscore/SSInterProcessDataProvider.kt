/*
 * Exposes this app's shared key-value preferences and files in its common folder to other
 * processes through a content provider whose authority is the package name plus ".ssipdp". query,
 * getType and openFile first classify the URI with matchUri: code 1 returns every string
 * preference, 2 returns one key, 3 serves a file read-only, and -1 means no match. onCreate sets
 * up AppContext and launches a background UDID backup. insert, delete and update change nothing
 * and report no result.
 */
package kr.co.sysavan.sscore

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileNotFoundException
import kotlinx.coroutines.launch

internal class SSInterProcessDataProvider {

    class SSContentProviderImpl : ContentProvider() {

        fun matchUri(uri: Uri): Int {
            val authority = context?.let { it.packageName + ".ssipdp" } ?: ""
            if (authority.equals(uri.authority, ignoreCase = false)) {
                var path = uri.path!!
                if (TextUtils.isEmpty(path) == false) {
                    // The leading slash is removed so the prefix checks below compare against the
                    // start of the first segment.
                    if (path[0] == '/') {
                        path = path.substring(1)
                    }
                }
                // Order matters here: ss_keyvalue_v1/abc is longer than the 15-character prefix
                // ss_keyvalue_v1/ and gives 2, while ss_keyvalue_v1 or ss_keyvalue_v1/ with
                // nothing after it falls through to 1.
                if (path.startsWith("ss_keyvalue_v1/") && path.length > 15) {
                    return 2
                }
                if (path.startsWith("ss_keyvalue_v1")) {
                    return 1
                }
                if (path.startsWith("ss_sharedfile_v1")) {
                    return 3
                }
            }
            return -1
        }

        override fun onCreate(): Boolean {
            AppContext.initialize(context!!)
            AppContext.scope.launch {
                UdidBackupWriter().write()
            }
            return true
        }

        override fun query(
            uri: Uri, projection: Array<out String>?, selection: String?,
            selectionArgs: Array<out String>?, sortOrder: String?
        ): Cursor? {
            var matrixCursor: MatrixCursor
            val match = matchUri(uri)
            if (match == 1) {
                matrixCursor = MatrixCursor(SsShareHelper.PREF_COLUMNS)
                val map = HashMap<String, String?>()
                // Preferences are read while holding the SsShareHelper monitor; cursor rows are
                // added only after the lock is released, from the copied map.
                synchronized(SsShareHelper) {
                    try {
                        val pref = SsShareHelper.prefsForValue
                        val allPrefs = pref.all
                        for ((k, value) in allPrefs) {
                            try {
                                // A value that is not a String fails the cast; it is logged and
                                // skipped so the remaining entries still load.
                                map[k] = value as String
                            } catch (e: Exception) {
                                SsShareHelper.logger.error("", e)
                            }
                        }
                    } catch (e: Exception) {
                        SsShareHelper.logger.error("", e)
                    }
                }
                for (key in map.keys) {
                    matrixCursor.addRow(arrayOf(key, map[key]))
                }

                return matrixCursor /** full **/
            } else if (match == 2) {
                val key = uri.lastPathSegment ?: return null
                matrixCursor = MatrixCursor(SsShareHelper.PREF_COLUMNS)
                // An absent preference gives a cursor with columns but no rows, whereas a URI with
                // no last segment returns null.
                val value = SsShareHelper.getPreference(key, null)
                if (value != null) {
                    matrixCursor.addRow(arrayOf<Any>(key, value))
                }
                return matrixCursor /** single **/
            }
            return null
        }

        override fun getType(uri: Uri): String? {
            val matched = matchUri(uri)

            if (matched != 3) {
                return null
            }

            val path = uri.path
            // The extension is the text after the last dot, so a path ending in report.pdf looks
            // up pdf; when the lookup gives nothing, application/octet-stream is returned.
            val extension = path?.split(".")?.last()

            var mimeType: String? = null
            if (extension != null) {
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            }

            if (mimeType == null) {
                mimeType = "application/octet-stream"
            }

            return mimeType
        }

        @Throws(FileNotFoundException::class)
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? {
            val match = matchUri(uri)

            if (match != 3) {
                // URIs that are not shared-file URIs go to the ContentProvider default, which
                // throws FileNotFoundException.
                return super.openFile(uri, mode)
            } else {
                val pathWithPermission = uri.path!!
                // Drops the 18-character prefix /ss_sharedfile_v1/, so
                // /ss_sharedfile_v1/data/x.txt leaves data/x.txt, which is turned into the
                // absolute path /data/x.txt below.
                val file = pathWithPermission.substring(18)
                // Canonicalizing resolves .. segments and symbolic links first, so the folder
                // check compares real locations on both sides.
                val sharedFile = File(
                        if (file.startsWith("/")) file else "/$file"
                    ).canonicalFile
                // Only files inside this app's common folder are shared; any other path is refused.
                if (!sharedFile.startsWith(File(context!!.filesDir, "sysavan/.common").canonicalFile)) {
                    throw FileNotFoundException(file)
                }

                // The descriptor is opened read-only whatever mode the caller asked for.
                return ParcelFileDescriptor.open(
                    sharedFile, ParcelFileDescriptor.MODE_READ_ONLY
                )
            }
        }

        override fun insert(uri: Uri, values: ContentValues?): Uri? {
            return null
        }

        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
            return 0
        }

        override fun update(
            uri: Uri, values: ContentValues?, selection: String?,
            selectionArgs: Array<out String>?
        ): Int {
            return 0
        }
    }
}
