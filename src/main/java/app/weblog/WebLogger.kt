package app.weblog

import android.content.SharedPreferences
import android.preference.PreferenceManager
import dao.WebLogDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kr.co.sysavan.sscore.AppContext
import kr.co.sysavan.sscore.DelayedTaskRunner
import kr.co.sysavan.sscore.ElapsedTimer
import kr.co.sysavan.sscore.NetworkState
import kr.co.sysavan.sscore.RunOnceGuard
import kr.co.sysavan.sscore.SSConfig
import kr.co.sysavan.sscore.SsLogger
import kr.co.sysavan.sscore.UdidProvider
import kr.co.sysavan.sscore.await
import okhttp3.FormBody
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.popup.EventLogAction
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Executors

/**
 * Logs app events, stores them in the local database and sends them to the log server.
 */
object WebLogger {

	//region Defs
	@JvmField
	internal val logger = SsLogger.create { tag = "WebLog" }
	//endregion

	//region Properties
	private val runOnceGuard = RunOnceGuard()

	private var serverUrl: String = AppContext.getAppMetaData().getString("ssweblog.server_url", "https://log-receiver.example/app-logs")
	@JvmField var sendEnabled = true
	@JvmField var storeEnabled = true
	@JvmField var logEnabled = true

	private val appVersionLazy = lazy {
		AppContext.context.packageManager.getPackageInfo(AppContext.context.packageName, 0).versionName
	}
	/**
	 * On first access, runBlocking holds the calling thread until the IO lookup returns.
	 */
	private val databaseLazy = lazy { runBlocking { DatabaseFetchCoroutine().invoke() } }
	private val prefsLazy = lazy { PreferenceManager.getDefaultSharedPreferences(AppContext.context) }
	//endregion

	//region Thread management
	private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
	internal val flushRunner = DelayedTaskRunner(scope)
	@JvmField val startAppTimer = ElapsedTimer(false)
	@JvmField val initQueue = Executors.newSingleThreadExecutor()
	//endregion

	//region logEvent (public)
	@JvmStatic
	fun logEventWith(event_id: String, action: EventLogAction) {
		// The action fills these params; a throw from it or from recording is logged and not
		// passed to the caller.
		val params = mutableMapOf<String,Any?>()
		try {
			action.putParams(params)
			recordEvent(event_id, params)
		} catch(e: Throwable) {
			logger.error("logEvent($event_id) { } threw exception.", e)
		}
	}

	//endregion

	//region sendEvent (private)
	@JvmStatic
	fun sendEvent(event_id: String, time: String, log: Boolean, params: Map<String, Any?>, store: Boolean) {
		try {
			val jsonObject = JSONObject().apply {
				put("event", event_id)
				put("time", time)
				for((key, value) in params) {
					put(key, value)
				}
			}

			if(log) logger.debug("logEvent: [${event_id}] ${params.entries.joinToString(" , ") { "${it.key}:${it.value}" }}", null)

			// store=true inserts and flushes on scope; otherwise the calling thread blocks for up
			// to 3 seconds while the event is inserted and sent.
			if(store) {
				scope.launch {
					SendLogCoroutine(jsonObject).invoke()
				}
			} else {
				runBlocking {
					SendLogsWithTimeoutCoroutine(jsonObject).invoke()
				}
			}
		} catch (ex: JSONException) {
			// A value JSONObject rejects, such as NaN, drops the whole event.
			logger.debug("invalid json : event_id(${event_id})", null)
		}
	}
	//endregion

	//region recordEvent
	// / Record the event with the current time and store it in the client database.
	// / - Parameters:
	// /   - eventName: Event name
	// /   - params: Additional parameters
	@JvmStatic
	fun recordEvent(logger: WebLogger, eventName: String, params: Map<String, Any?>) = logger.recordEvent(eventName, params)

	private fun recordEvent(eventName: String, params: Map<String, Any?>) {
		val timestamp = getTimestamp()
		sendEvent(eventName, timestamp, true, params, true)
	}
	//endregion

	//region logEvent (2)
	// / Log an event.
	// / - Parameters:
	// /   - eventName: Event name
	// /   - values: Additional parameters
	fun logEvents(eventName: String, vararg values: Pair<String,Any?>) {
		recordEvent(eventName, values.toMap())
	}
	//endregion

	//region sendLogs (suspend fun)
	internal suspend fun sendLogs() {
		// Offline: rows stay in the database until a later call.
		if(!NetworkState.isConnected()) return
		do {
			// Fetch 20 oldest logs
			val db = getDatabase()
			// Batches of 20, repeated until the table is empty or a send fails.
			val events = db.selectOldestEvents(20)

			// If there is no log, stop
			if(events.isEmpty()) break

			//JSON array of logs
			val logs = JSONArray()
			for(event in events) {
				try {
					// Rows whose content isn't valid JSON are skipped here but still deleted with
					// their batch.
					logs.put(JSONObject(event.content))
				} catch(ignore: Throwable) { }
			}

			// Body for the request
			val data = JSONObject().apply {
				this.putOpt("id", UdidProvider.getUdid())
				this.putOpt("cms_id", SSConfig.getCmsId())
				this.putOpt("app_id", SSConfig.storeAppId)
				this.putOpt("lang", Locale.getDefault().language)
				// This is the raw offset in seconds with no DST, so UTC+9 gives "32400".
				this.putOpt("timezone", (TimeZone.getDefault().rawOffset / 1_000).toString())
				this.putOpt("os", "android")
				this.putOpt("device", android.os.Build.DEVICE)
				this.putOpt("model", android.os.Build.MODEL)
				this.putOpt("os_ver", android.os.Build.VERSION.RELEASE)
				this.putOpt("app_ver", appVersionLazy.value)
				this.putOpt("country", Locale.getDefault().country.lowercase(Locale.ROOT))
				this.putOpt("variant", SSConfig.getSsVariant())
				this.putOpt("log", logs)
			}

			try {
				// Send logs
				if(logs.length() > 0) {
					val body = FormBody.Builder().apply {
						add("data", data.toString())
					}.build()

					val request = Request.Builder().apply {
						url(serverUrl)
						method("POST", body)
					}.build()

					val call = AppContext.getHttpClient().newCall(request)
					call.await()
					logger.debug("Sending logs was completed. event count:${logs.length()}", null)
					// Every element was put as a JSONObject, so this cast holds.
					val sentLogs = Array(logs.length()) { logs[it] as JSONObject }
					for(log in sentLogs) logger.verbose("- $log")
				}

				// After the request was made, delete sent logs.
				db.deleteUpTo(events.last().id)
			} catch(e: Exception) {
				// On any failure the batch is not deleted and the loop stops; the next sendLogs
				// call retries from the same oldest rows.
				logger.error("", e)
				break
			}
		} while(true)
	}
	//endregion

	//region getDatabase
	// get database object
	internal fun getDatabase(): WebLogDao {
		return databaseLazy.value
	}
	//endregion

	//region getTimestamp
	// get current time
	@JvmStatic
	fun getTimestamp(): String {
		Calendar.getInstance().run {
			// This is local time, and Calendar.MONTH is zero-based, so index 0 prints as "01".
			return String.format(Locale.ROOT, "%04d-%02d-%02d %02d:%02d:%02d",
				get(Calendar.YEAR),
				get(Calendar.MONTH)+1,
				get(Calendar.DAY_OF_MONTH),
				get(Calendar.HOUR_OF_DAY),
				get(Calendar.MINUTE),
				get(Calendar.SECOND)
			);
		}
	}
	//endregion

	//region getPrefs
	@JvmStatic
	fun getPrefs(): SharedPreferences {
		return prefsLazy.value
	}
	//endregion

}
