package kr.co.sysavan

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat.checkSelfPermission
import androidx.core.content.ContextCompat.getSystemService
import app.push.LocalPushInfo
import kr.co.sysavan.sscore.AppContext
import kr.co.sysavan.sspush.SSLocalPush
import org.json.JSONObject
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Random

/**
 * Schedules, replaces and cancels local push alarms, each identified by a request code derived
 * from a caller key.
 */
object SSGameLocalPush {
    @JvmStatic
    fun addLocalPush(key: String, date: String, msg: String, msgId:Int, picturePath: String) {

        val currentDate = Calendar.getInstance()

        var fireDate = SimpleDateFormat("yyyyMMddHHmmss", Locale.US)
        try {
            fireDate.parse(date)
        } catch (e: ParseException) {
            // No fire time: nothing is scheduled and any alarm already set for this key stays.
            return
        }

        // parse() leaves the parsed fields in the formatter's own calendar, which is read here
        // instead of the returned Date.
        var cal = fireDate.calendar

        // A past fire time returns before removeLocalPush, so any alarm already set for this key
        // stays in place.
        if(cal.before(currentDate)) {
            return
        }

        // The request code depends only on the key, so this cancels the alarm the same key set
        // before.
        removeLocalPush(key)

        val reqCode = convertKeyToReqCode(key)
        val pushInfo = LocalPushInfo(reqCode, cal, msg, "", picturePath, "", false, Random().nextInt())

        val context = AppContext.application
        val intent = Intent(context, SSLocalPush::class.java)
        intent.putExtra("localpushinfo", pushInfo.toJson().toString())
        // Extras are ignored when PendingIntents are matched, so the action carries the request
        // code to keep intents for different keys distinct.
        intent.action = pushInfo.reqCode.toString()

        var flags = PendingIntent.FLAG_UPDATE_CURRENT
        if (Build.VERSION.SDK_INT >= 23) {
            flags = flags or PendingIntent.FLAG_IMMUTABLE
        }
        val pendingIntent = PendingIntent.getBroadcast(context,
            pushInfo.reqCode, intent, flags)

        // Stored under the request code string, which removeAllLocalPushes reads back.
        val pref = SSLocalPush.getSharedPreferences()
        val ed = pref.edit()
        val json = pushInfo.toJson()
        ed.putString(pushInfo.reqCode.toString(), json.toString())
        ed.apply()

        val alarmManager = getSystemService(context, AlarmManager::class.java)!!
        var canScheduleExactAlarm : Boolean = true
        // From API 31 exact alarms need SCHEDULE_EXACT_ALARM; without it the inexact idle-allowed
        // alarm is used.
        if (Build.VERSION.SDK_INT >= 31) {
            canScheduleExactAlarm = (checkSelfPermission(AppContext.application, android.Manifest.permission.SCHEDULE_EXACT_ALARM)
                    == PackageManager.PERMISSION_GRANTED)
        }
        val tim = pushInfo.fireTime.timeInMillis
        if (Build.VERSION.SDK_INT < 23) {
            alarmManager.set(AlarmManager.RTC_WAKEUP, tim, pendingIntent)
        } else if (canScheduleExactAlarm) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, tim, pendingIntent)
        } else {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, tim, pendingIntent)
        }
    }

    @JvmStatic
    fun removeAllLocalPushes() {

        var pref = SSLocalPush.getSharedPreferences()
        var array = pref.all.values

        // entries that cannot be parsed are logged and skipped
        var localPushArray = array.mapNotNull {
            runCatching {
                val json = JSONObject(it as String)
                LocalPushInfo.fromJson(json)
            }.onFailure { e ->
                SSLocalPush.logger.e("..", e)
            }.getOrNull()
        }.toList()
        localPushArray.forEach {
            SSLocalPush.removeLocalPush(it.reqCode)
        }
    }

    @JvmStatic
    private fun convertKeyToReqCode(key: String) : Int {
        // The same key always yields the same code, so add and remove reach one alarm; keys with
        // equal hashes share it.
        return key.hashCode()
    }

    @JvmStatic
    fun removeLocalPush(key: String) {
        var reqCode = convertKeyToReqCode(key)
        SSLocalPush.removeLocalPush(reqCode)
    }

}
