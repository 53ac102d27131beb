package app.push

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kr.co.sysavan.sscore.AppContext
import kr.co.sysavan.sspush.SSPushNotificationClickedActivity
import kr.co.sysavan.ssgamelib.R
import kotlin.jvm.internal.Ref

/** A received push after parsing: the group's show cap (isUnderShowCap), then the notification itself (showNotification). */
class PushNotifier {
    /**
     * False once the group's other apps together have shown pushes tagged with this push's popup
     * prefix maxShowCount times; true when the push sets no cap.
     */
    suspend fun isUnderShowCap(info: PushExtInfo): Boolean {
        if (info.maxShowCount <= 0 || info.linkedPopupEventIdPrefix.isEmpty()) return true
        val counter = Ref.IntRef()
        val flag = Ref.BooleanRef().apply { element = true }
        @Suppress("UNCHECKED_CAST")
        val launch = PushLaunchCoroutine(SHOWN_TAGS_KEY, counter, info.maxShowCount, flag,
            info.linkedPopupEventIdPrefix.lowercase(), null) as suspend CoroutineScope.() -> Any?
        withContext(Dispatchers.IO) { coroutineScope(launch) }
        return flag.element
    }

    /** Builds the notification (click → SSPushNotificationClickedActivity with data) and posts it. */
    suspend fun showNotification(info: PushExtInfo, id: Int, data: Bundle) {
        val context = AppContext.get()
        val click = Intent(context, SSPushNotificationClickedActivity::class.java).putExtras(data)
        postNotification(id, notificationBuilder(context, id, click, info.title, info.msg, info.imgUrl).build(), context, info)
    }

    companion object {
        /** The shared key-value (SSIPDP) under which the group's apps list the capped push tags they showed; the first commit names none. */
        const val SHOWN_TAGS_KEY = "SSPUSH.shown_tags"
    }
}

/**
 * The notification of a remote or local push: the configured icon and colour, the picture at imgUrl
 * when there is one, and a click that starts the given intent.
 */
internal suspend fun notificationBuilder(context: Context, id: Int, click: Intent, title: String, msg: String, imgUrl: String): NotificationCompat.Builder {
    val contentIntent = PendingIntent.getActivity(context, id, click,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    val builder = NotificationCompat.Builder(context, context.getString(R.string.sspush_default_notification_channel_id))
        .setSmallIcon(if (PushHelper.config.notiIcon != 0) PushHelper.config.notiIcon else context.applicationInfo.icon)
        .setContentTitle(title)
        .setContentText(msg)
        .setContentIntent(contentIntent)
        .setAutoCancel(true)
    if (PushHelper.config.notiColor != 0) {
        builder.color = ContextCompat.getColor(context, PushHelper.config.notiColor)
    }
    if (imgUrl.isNotEmpty()) {
        loadBitmap(imgUrl)?.let {
            builder.setLargeIcon(it).setStyle(NotificationCompat.BigPictureStyle().bigPicture(it))
        }
    }
    return builder
}
