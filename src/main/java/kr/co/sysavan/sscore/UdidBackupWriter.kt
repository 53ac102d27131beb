/*
 * Copies a known UDID into the shared preference SSUDID.ssudid only when that preference is empty,
 * holding UdidProvider's mutex for the whole check and write.
 */
package kr.co.sysavan.sscore

import ioutil.readTextOrNull
import java.io.File

internal class UdidBackupWriter {

    suspend fun write() {
        val mutex = UdidProvider.udidMutex
        mutex.lock()
        try {
            var pref = SsShareHelper.getPreference("SSUDID.ssudid", null)
            if (pref.isNullOrEmpty()) {
                // The in-memory UDID wins; if it is empty, the sspatcheruid file is read, and
                // nothing is written when both are empty.
                val udid = UdidProvider.udid.ifEmpty {
                    val path = File(
                        AppContext.application.filesDir, "sysavan/.common"
                    )
                    File(path, "sspatcheruid").readTextOrNull() ?: ""
                }
                if (udid.isNotEmpty()) {
                    SsShareHelper.putPreference("SSUDID.ssudid", udid)
                }
            }
        } finally {
            mutex.unlock()
        }
    }
}
