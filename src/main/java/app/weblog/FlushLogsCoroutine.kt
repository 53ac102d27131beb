/*
 * Uploads stored log records by running the shared WebLogger send loop.
 */
package app.weblog

internal class FlushLogsCoroutine {
	suspend operator fun invoke() {
		WebLogger.sendLogs()
	}
}
