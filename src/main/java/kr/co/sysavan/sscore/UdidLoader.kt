/*
 * Loads the device UDID from the sspatcheruid file in the common folder, or fetches a new one when
 * the saved text fails validation, then stores it in UdidProvider and the shared preference.
 */
package kr.co.sysavan.sscore

import ioutil.readTextOrNull
import ioutil.writeTextSafely
import java.io.File

internal class UdidLoader {

    suspend fun load(): String {
        val storageDirectory =
            File(AppContext.application.filesDir, "sysavan/.common")

        val udidFileName = "sspatcheruid"

        val secretFile = File(storageDirectory, udidFileName)
        var saved = secretFile.readTextOrNull()
        // A missing or unreadable file is treated as empty text, which then goes through the same
        // validity check.
        if (saved == null) saved = ""

        if (UdidProvider.isValidUdid(saved)) {
            UdidProvider.udid = saved
        } else {
            UdidProvider.udid = UdidProvider.fetchUdid()

            storageDirectory.mkdirs()

            // A failed write is only logged; the fetched value is still used and published for
            // this run.
            if (secretFile.writeTextSafely(UdidProvider.udid) == false) {
                UdidProvider.logger.error("It's failed to write UDID in internal storage", null)
            }
        }

        SsShareHelper.putPreference("SSUDID.ssudid", UdidProvider.udid)
        UdidProvider.logger.info("UDID : ${UdidProvider.udid} $saved")
        return UdidProvider.udid
    }
}
