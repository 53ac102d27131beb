/*
 * Suspend block for a fired local push alarm: it turns the intent's localpushinfo JSON into a
 * LocalPushInfo, then passes its fields to notificationBuilder and postNotification. Errors are
 * logged through SSLocalPush.logger and never escape.
 */
package app.push

import android.content.BroadcastReceiver
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kr.co.sysavan.sscore.AppContext
import kr.co.sysavan.sspush.SSLocalPush
import kr.co.sysavan.sspush.SSPushNotificationClickedActivity
import org.json.JSONObject

/**
 * The work of SSLocalPush when a local push alarm fires. Forgets the stored entry, posts
 * the notification through the push notification code, and always finishes the broadcast.
 */
class LocalPushReceiveTask(
    private val intent: Intent,
    private val pendingResult: BroadcastReceiver.PendingResult,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val json = intent.getStringExtra("localpushinfo")
            // A missing extra or malformed JSON throws here and lands in the catch, so nothing is
            // posted and no entry is removed.
            val info = LocalPushInfo.fromJson(JSONObject(json ?: throw IllegalArgumentException("no localpushinfo extra")))
            // The entry's key is the decimal reqCode; for example, reqCode 7 is stored under the
            // key 7.
            SSLocalPush.getSharedPreferences().edit().remove(info.reqCode.toString()).apply()
            val context = AppContext.get()
            // An empty title falls back to the app's label.
            val title = info.title.ifEmpty { context.applicationInfo.loadLabel(context.packageManager).toString() }
            // The click intent carries the raw JSON, so the clicked activity gets the same push
            // data.
            val click = Intent(context, SSPushNotificationClickedActivity::class.java).putExtra("localpushinfo", json)
            // The game hands a file path; loadBitmap reads URIs.
            val picture = if (info.pictureUri.startsWith("/")) "file://" + info.pictureUri else info.pictureUri
            val builder = notificationBuilder(context, info.notiId, click, title, info.msg, picture).setSilent(info.silentMode)
            postNotification(info.notiId, builder.build(), context, PushExtInfo(0, picture, title, info.msg, "", "", 0L, "", "", 0, ""))
        } catch (e: Exception) {
            SSLocalPush.logger.error("local push not posted", e)
        } finally {
            PendingResultFinisher(pendingResult, null).invoke(scope, null)
        }
    }
}
