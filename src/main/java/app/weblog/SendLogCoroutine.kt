/*
 * Stores one event's JSON as a log record, then asks the shared flushRunner to upload the stored
 * records after 2,000 ms.
 */
package app.weblog

import entity.LogRecord
import kr.co.sysavan.sscore.DelayedTaskRunner
import org.json.JSONObject

internal class SendLogCoroutine(private val jsonObject: JSONObject) {
	suspend operator fun invoke() {
		WebLogger.getDatabase().run {
			val event = LogRecord(
				id = 0,
				content = jsonObject.toString()
			)
			insertEvent(event)
		}
		DelayedTaskRunner.launchDelayed(WebLogger.flushRunner, 2_000, suspend {
			FlushLogsCoroutine().invoke()
		} as Function1<*, *>)
	}
}
