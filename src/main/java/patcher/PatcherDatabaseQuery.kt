package patcher

import androidx.room.Room
import kr.co.sysavan.sscore.AppContext
import kr.co.sysavan.sspatcher.db.PatcherDatabase

/**
 * This looks up an event popup record by request.key.
 */
class PatcherDatabaseQuery(private val request: QueryRequest) {
    suspend fun run(): Any? {
        return patcherDatabase().eventPopupRecordDao.findByKey(request.key)
    }
}

/** PatcherDatabase.db; the event popup's query and its record both use it. */
@Synchronized
fun patcherDatabase(): PatcherDatabase {
    // The database is built on first use and reused through PatcherDatabase.db
    // afterward.
    if (PatcherDatabase.db == null) {
        val context = AppContext.getApplication()
        PatcherDatabase.db = Room.databaseBuilder(
            context,
            PatcherDatabase::class.java,
            "sspatcher_db",
        ).build()
    }
    return PatcherDatabase.db ?: throw IllegalStateException()
}
