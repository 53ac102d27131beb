/*
 * Stores web log events as rows of the WebLogEvent table. It reads the oldest rows in id order and
 * deletes every row up to a given id, so a batch read by selectOldestEvents can be removed by its
 * largest id.
 */
package dao

import entity.LogRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kr.co.sysavan.ssweblog.db.WebLogDatabase

/** The web log's queries on the WebLogEvent table, run on IO (Room refuses the main thread). */
class WebLogDao(private val db: WebLogDatabase) {

	/**
	 * An id of 0 is written as null, so SQLite's AUTOINCREMENT gives the row the next id. A
	 * nonzero id is stored as given.
	 */
	suspend fun insertEvent(event: LogRecord) = withContext(Dispatchers.IO) {
		db.openHelper.writableDatabase.execSQL(
			"INSERT INTO WebLogEvent (id, content) VALUES (?, ?)",
			arrayOf(if (event.id == 0L) null else event.id, event.content)
		)
	}

	suspend fun selectOldestEvents(count: Int): List<LogRecord> = withContext(Dispatchers.IO) {
		// Ascending ids give the oldest rows first. Fewer rows than count yields a shorter list,
		// and an empty table yields an empty list.
		db.query("SELECT id, content FROM WebLogEvent ORDER BY id LIMIT ?", arrayOf(count)).use { cursor ->
			List(cursor.count) { cursor.moveToNext(); LogRecord(cursor.getLong(0), cursor.getString(1)) }
		}
	}

	suspend fun deleteUpTo(id: Long) = withContext(Dispatchers.IO) {
		// Removes the given id and every smaller one, including rows never read.
		db.openHelper.writableDatabase.execSQL("DELETE FROM WebLogEvent WHERE id <= ?", arrayOf(id))
	}
}
