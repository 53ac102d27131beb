/*
 * Schedules and cancels local notifications identified by a string key. addLocalPush parses a
 * yyyyMMddHHmmss time and replaces any alarm for the key. It stores the push as JSON in
 * SSLocalPush's preferences under its request code, then sets an AlarmManager broadcast to
 * SSLocalPush for that time. Removal turns a key, or every stored entry, into request codes and
 * hands them to SSLocalPush.removeLocalPush.
 */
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

object SSGameLocalPush {
    @JvmStatic
    fun addLocalPush(key: String, date: String, msg: String, msgId:Int, picturePath: String) {

        val currentDate = Calendar.getInstance()

        // The time is read in the device's default time zone.
        val dateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.US)
        try {
            dateFormat.parse(date)
        } catch (e: ParseException) {
            // No fire time: nothing is scheduled and any alarm already set for this key stays.
            return
        }

        // After a successful parse the formatter's own calendar holds the parsed time, so it
        // serves as the fire time.
        val cal = dateFormat.calendar

        // A time in the past also returns before removeLocalPush, leaving any earlier alarm for
        // the key in place.
        if(cal.before(currentDate)) {
            return
        }

        removeLocalPush(key)

        // Keys with equal hash codes map to the same request code, so they share one alarm and one
        // stored entry.
        val reqCode = convertKeyToReqCode(key)
        val pushInfo = LocalPushInfo(reqCode, cal, msg, "", picturePath, "", false, Random().nextInt())

        val context = AppContext.application
        val intent = Intent(context, SSLocalPush::class.java)
        intent.putExtra("localpushinfo", pushInfo.toJson().toString())
        // The request code is also used as the action, so PendingIntents for different keys do not
        // match each other.
        intent.action = pushInfo.reqCode.toString()

        // FLAG_UPDATE_CURRENT makes an existing matching PendingIntent take the new extras.
        var flags = PendingIntent.FLAG_UPDATE_CURRENT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = flags or PendingIntent.FLAG_IMMUTABLE
        }
        val pendingIntent = PendingIntent.getBroadcast(context,
            pushInfo.reqCode, intent, flags)

        val pref = SSLocalPush.getSharedPreferences()
        val editor = pref.edit()
        val json = pushInfo.toJson()
        editor.putString(pushInfo.reqCode.toString(), json.toString())
        editor.apply()

        val alarmManager = getSystemService(context, AlarmManager::class.java)!!
        var canScheduleExactAlarm : Boolean = true
        // Without the exact-alarm permission on S and later, the alarm is set as an inexact one
        // that may fire late.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            canScheduleExactAlarm = (checkSelfPermission(AppContext.application, android.Manifest.permission.SCHEDULE_EXACT_ALARM)
                    == PackageManager.PERMISSION_GRANTED)
        }
        val fireTime = pushInfo.fireTime.timeInMillis
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            alarmManager.set(AlarmManager.RTC_WAKEUP, fireTime, pendingIntent)
        } else if (canScheduleExactAlarm) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, fireTime, pendingIntent)
        } else {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, fireTime, pendingIntent)
        }
    }

    @JvmStatic
    fun removeAllLocalPushes() {

        val pref = SSLocalPush.getSharedPreferences()
        val values = pref.all.values

        // entries that cannot be parsed are logged and skipped
        val localPushArray = values.mapNotNull {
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
        return key.hashCode()
    }

    @JvmStatic
    fun removeLocalPush(key: String) {
        val reqCode = convertKeyToReqCode(key)
        SSLocalPush.removeLocalPush(reqCode)
    }

}
