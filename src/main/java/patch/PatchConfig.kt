package patch

import android.app.Activity
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import patcher.PatchFile

/**
 * Options of one update run. A non-null glQueue reports the progress to the game; the loader picks
 * the files of the current patch that need updating.
 */
class PatchConfig(
    val activity: Activity,
    val enabled: Boolean = true,
    val glQueue: Any? = null,
    val loader: PatchLoader? = null,
)

fun interface PatchLoader {
    suspend fun load(patch: Any, patchList: PatchList)
}

/** The files to update and how many are done (counted on Main only). */
class PatchList {
    var items: List<PatchFile> = emptyList()
    var count = 0
}

/** One lock per key, made on first use. */
class KeyedLocks {
    private val locks = HashMap<String, Mutex>()

    suspend fun <T> withLock(key: String, block: suspend () -> T): T {
        val lock = synchronized(locks) { locks.getOrPut(key) { Mutex() } }
        return lock.withLock { block() }
    }
}
