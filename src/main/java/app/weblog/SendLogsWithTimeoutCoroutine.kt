/*
 * Stores and uploads one event within 3,000 ms; if the limit is reached, the work is cancelled and
 * only an error is logged.
 */
package app.weblog

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import org.json.JSONObject

internal class SendLogsWithTimeoutCoroutine(private val jsonObject: JSONObject) {
	suspend operator fun invoke() {
		try {
			withTimeout(3_000L) {
				SendLogsAndFlushCoroutine(jsonObject).invoke()
			}
		} catch (e: TimeoutCancellationException) {
			WebLogger.logger.error("sendLogsToServer() timeout", null)
		}
	}
}
