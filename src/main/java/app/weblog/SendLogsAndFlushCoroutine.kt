/*
 * Stores one event's JSON as a log record, then uploads the stored records right away in the same
 * coroutine.
 */
package app.weblog

import entity.LogRecord
import org.json.JSONObject

internal class SendLogsAndFlushCoroutine(private val jsonObject: JSONObject) {
	suspend operator fun invoke() {
		WebLogger.getDatabase().run {
			val event = LogRecord(
				id = 0,
				content = jsonObject.toString()
			)
			insertEvent(event)
		}
		WebLogger.sendLogs()
	}
}
