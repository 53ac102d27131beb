package patcher

import androidx.room.Room
import kr.co.sysavan.sscore.AppContext
import kr.co.sysavan.sspatcher.db.PatcherDatabase

/**
 * This looks up an event popup record by request.key.
 */
class PatcherDatabaseQuery(private val request: QueryRequest) {
    suspend fun run(): Any? {
        // The database is built on the first query and reused through PatcherDatabase.db
        // afterward.
        if (PatcherDatabase.db == null) {
            val context = AppContext.getApplication()
            PatcherDatabase.db = Room.databaseBuilder(
                context,
                PatcherDatabase::class.java,
                "sspatcher_db",
            ).build()
        }
        val db = PatcherDatabase.db ?: throw IllegalStateException()
        val dao = db.eventPopupRecordDao
        return dao.findByKey(request.key)
    }
}
