/*
 * Uploads the push token and consent state to the SSPush server, and holds the two suspend blocks
 * that run this module's work. TokenRegisterTask forwards a scheduled send, and
 * PushMessageReceivedTask applies PushNotifier's show cap before posting a received push. Only a
 * 2xx upload updates the stored app-update and token-refresh times.
 */
package app.push

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import kr.co.sysavan.sscore.AppContext
import kr.co.sysavan.sscore.DelayedTaskRunner
import kr.co.sysavan.sscore.SSConfig
import kr.co.sysavan.sscore.UdidProvider
import okhttp3.FormBody
import okhttp3.Request
import java.io.IOException

/** Sends the push token, with the consent state, to the SSPush server at PushConfig.apiUrl. */
object PushServerSender {
    /** Debounces token sends; a pending forced send is not replaced by an unforced one. */
    @JvmField
    val taskRunner = DelayedTaskRunner(CoroutineScope(SupervisorJob() + Dispatchers.IO))

    suspend fun sendToSSPushServer(pushType: String, token: String, force: Boolean) {
        val appId = SSConfig.storeAppId ?: ""
        // A null store app id counts as empty; either empty value skips the request.
        if (token.isEmpty() || appId.isEmpty()) {
            PushHelper.logger.warning("sendToSSPushServer : deviceToken or appid is empty", null)
            return
        }
        val body = FormBody.Builder()
            .add("app_id", appId)
            .add("udid", UdidProvider.getUdid())
            .add("push_type", pushType)
            .add("token", token)
            .add("force", force.toString())
            .add("agreed", PushHelper.isNotificationAllowed().toString())
            .add("consent_time", PushHelper.consentTimeSeconds.toString())
            .build()
        val request = Request.Builder().url(PushHelper.config.apiUrl).post(body).build()
        // A failure is only logged; the next app start sends again.
        try {
            // The blocking execute runs on the IO dispatcher, and use closes the response whether
            // or not it succeeded.
            withContext(Dispatchers.IO) {
                AppContext.getHttpClient().newCall(request).execute().use {
                    // A non-2xx answer becomes an IOException, so it skips the preference writes
                    // and is logged like a network error.
                    if (!it.isSuccessful) throw IOException("SSPush server answered " + it.code())
                }
            }
            val context = AppContext.get()
            // lastUpdateTime is the package's last install or update time in epoch milliseconds.
            PushPreferences.appUpdateTime.set(context.packageManager.getPackageInfo(context.packageName, 0).lastUpdateTime)
            PushPreferences.deviceTokenRefreshTime.set(System.currentTimeMillis())
        } catch (e: Exception) {
            PushHelper.logger.error("sendToSSPushServer failed", e)
        }
    }
}

/** The send that SSPush_FCM schedules on PushServerSender.taskRunner. */
class TokenRegisterTask(
    private val pushType: String,
    private val token: String,
    private val force: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend () -> Unit {
    override suspend fun invoke() = PushServerSender.sendToSSPushServer(pushType, token, force)
}

/** The work of a received push: the show cap, then the notification (PushNotifier); failures are only logged. */
class PushMessageReceivedTask(
    private val info: PushExtInfo,
    private val data: android.os.Bundle,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The id is derived only from these four fields, so a push repeating them gets the
            // same id.
            val id = (info.campaignId + info.planId + info.title + info.msg).hashCode()
            val notifier = PushNotifier()
            // Past the cap, the push is dropped with only a debug log.
            if (!notifier.isUnderShowCap(info)) {
                PushHelper.logger.debug("show cap reached: " + info.linkedPopupEventIdPrefix, null)
                return
            }
            notifier.showNotification(info, id, data)
        } catch (e: Exception) {
            // Any exception here, from the cap check or from posting, is logged with an empty
            // message and not rethrown.
            PushHelper.logger.error("", e)
        }
    }
}
