package app.push

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Intent
import androidx.core.app.NotificationCompat
import kotlinx.coroutines.CoroutineScope
import kr.co.sysavan.sscore.AppContext
import kr.co.sysavan.sspush.SSLocalPush
import kr.co.sysavan.sspush.SSPushNotificationClickedActivity
import org.json.JSONObject

/**
 * Job P4: the work of SSLocalPush when a local push alarm fires. Forgets the stored entry, posts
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
            val info = LocalPushInfo.fromJson(JSONObject(json ?: throw IllegalArgumentException("no localpushinfo extra")))
            SSLocalPush.getSharedPreferences().edit().remove(info.reqCode.toString()).apply()
            val context = AppContext.get()
            val title = info.title.ifEmpty { context.applicationInfo.loadLabel(context.packageManager).toString() }
            val click = Intent(context, SSPushNotificationClickedActivity::class.java).putExtra("localpushinfo", json)
            val contentIntent = PendingIntent.getActivity(context, info.notiId, click,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            val builder = NotificationCompat.Builder(context, context.getString(kr.co.sysavan.ssgamelib.R.string.sspush_default_notification_channel_id))
                .setSmallIcon(if (PushHelper.config.notiIcon != 0) PushHelper.config.notiIcon else context.applicationInfo.icon)
                .setContentTitle(title)
                .setContentText(info.msg)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .setSilent(info.silentMode)
            if (PushHelper.config.notiColor != 0) {
                builder.color = androidx.core.content.ContextCompat.getColor(context, PushHelper.config.notiColor)
            }
            // The game hands a file path; loadBitmap reads URIs.
            val picture = if (info.pictureUri.startsWith("/")) "file://" + info.pictureUri else info.pictureUri
            if (picture.isNotEmpty()) {
                loadBitmap(picture)?.let {
                    builder.setLargeIcon(it).setStyle(NotificationCompat.BigPictureStyle().bigPicture(it))
                }
            }
            postNotification(info.notiId, builder.build(), context, PushExtInfo(0, picture, title, info.msg, "", "", 0L, "", "", 0, ""))
        } catch (e: Exception) {
            SSLocalPush.logger.error("local push not posted", e)
        } finally {
            PendingResultFinisher(pendingResult, null).invoke(scope, null)
        }
    }
}
