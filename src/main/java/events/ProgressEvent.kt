package events

import kr.co.sysavan.SSGamePatcher

/** Reports the count of finished patch files to the game (run on its GL thread). */
class ProgressEvent(@JvmField val current: Int, @JvmField val total: Int) : () -> Unit {
    override fun invoke() = SSGamePatcher.onNotiDownloadStatus(current, total)
}
