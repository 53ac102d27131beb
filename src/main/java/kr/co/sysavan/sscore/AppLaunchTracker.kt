/*
 * Keeps app-launch statistics in a Preferences DataStore: first-launch time, last-launch time,
 * launch counts and session seconds. onAppLaunched makes sure a first-launch time is stored, keeps
 * the stored last-launch time in memory, then applies the counter update as one edit.
 * repeatOnForeground counts a new launch once launchTimer passes its threshold, logs the stored
 * values, then suspends until it is cancelled and saves the session time on the way out. readValue
 * blocks the calling thread.
 */
package kr.co.sysavan.sscore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

object AppLaunchTracker {
    @JvmField
    var foregroundJob: Job? = null

    @JvmField
    val logger = SsLogger.create(LogTag.LAUNCH_TRACKER)
    @JvmField
    val launchTimer = ElapsedTimer(false)

    @JvmField
    val initGuard = RunOnceGuard()
    /**
     * The scope is on the IO dispatcher with a SupervisorJob, so one failed child does not cancel
     * the scope.
     */
    val dataStoreDelegate = preferencesDataStore("sscore_launch", scope = CoroutineScope(Dispatchers.IO + SupervisorJob()))

    val dataStore: DataStore<Preferences> by lazy(DataStoreInitializer)

    @JvmField val totalLaunchCountKey = intPreferencesKey("TOTAL_LAUNCH_COUNT")
    @JvmField val dailyLaunchCountKey = intPreferencesKey("DAILY_LAUNCH_COUNT")
    @JvmField val lastLaunchTimeKey = longPreferencesKey("LAST_LAUNCH_TIMEINMILLIS")
    @JvmField val totalSessionSecondsKey = longPreferencesKey("TOTAL_SESSION_SECONDS")
    @JvmField val firstLaunchTimeKey = longPreferencesKey("FIRST_LAUNCH_TIMEINMILLIS")

    /**
     * Runs when the object is first used, so it must stay below the key declarations because
     * object properties are set in order; the read blocks the thread.
     */
    var lastLaunchTime: Long? = readValue<Long>(lastLaunchTimeKey)

    suspend fun loadFirstLaunchTime(): Long {
        // A missing value and 0 are both treated as not yet stored.
        var firstLaunchTime = dataStore.data.map { it[firstLaunchTimeKey] }.first() ?: 0L
        if (firstLaunchTime == 0L) {
            // Falls back to the value kept in the "sspatcher" shared preferences
            val currentTimeMillis = System.currentTimeMillis()
            // The current time is the default, so when neither store has a value, now becomes the
            // first-launch time and is saved for later calls.
            firstLaunchTime = AppContext.get().getSharedPreferences("sspatcher", Context.MODE_PRIVATE)
                .getLong("info_first_launched_time_millis", currentTimeMillis)
            dataStore.edit { it[firstLaunchTimeKey] = firstLaunchTime }
        }
        return firstLaunchTime
    }

    suspend fun onAppLaunched() {
        logger.info("onAppLaunched", null)
        loadFirstLaunchTime()
        // Read before the counter edit below, so it holds the value stored before this launch.
        lastLaunchTime = readValue<Long>(lastLaunchTimeKey)
        dataStore.edit(UpdateUsageCounters(null) as suspend (MutablePreferences) -> Unit)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> readValue(key: Preferences.Key<*>): T? {
        // If T does not match the key's value type, the unchecked cast fails only when the caller
        // uses the result.
        return runBlocking(block = key.readOnceBlock()) as T?
    }

    suspend fun repeatOnForeground() {
        logger.d("repeatOnForeground() start")

        // A return to the foreground counts as a new launch only after launchTimer has passed 1800
        // in ElapsedTimer's units; the restart starts the wait again.
        if (launchTimer.hasElapsed(1800.0f)) {
            onAppLaunched()
            launchTimer.restart()
        }
        val dateFormat = DateFormat.getInstance()

        val firstLaunchTime = readValue<Long>(firstLaunchTimeKey)
        // A null first-launch time is logged as the current time.
        logger.d("firstLaunchTime : " + dateFormat.format(Date(firstLaunchTime ?: System.currentTimeMillis())))

        val lastLaunchTime = this.lastLaunchTime
        logger.d("lastLaunchTime : " + (lastLaunchTime?.let { dateFormat.format(Date(it)) } ?: "None"))

        val totalLaunchCount = readValue<Int>(totalLaunchCountKey) ?: 0
        logger.d("totalLaunchCount : $totalLaunchCount")

        val dailyLaunchCount = readValue<Int>(dailyLaunchCountKey) ?: 0
        logger.d("dailyLaunchCount : $dailyLaunchCount")

        val totalSessionSeconds = readValue<Long>(totalSessionSecondsKey) ?: 0L
        logger.d("totalSessionSeconds : $totalSessionSeconds")

        // Started after the logging, so it times only the wait below.
        val sessionTimer = ElapsedTimer(true)
        try {
            // Never returns normally; only cancellation ends the session, and then the finally
            // block runs.
            awaitCancellation()
        } finally {
            // Must still complete after the surrounding coroutine was cancelled
            withContext(NonCancellable) {
                saveSessionTime(sessionTimer)
            }
            logger.d("repeatOnForeground() end")
        }
    }
}
