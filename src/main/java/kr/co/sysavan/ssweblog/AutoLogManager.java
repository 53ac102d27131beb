/*
 * Measures how long the app stays in the foreground and reports it as a "tts" event, next to a
 * one-time "ubid" event and a throttled "start_app" event. In onStart the observer sends those
 * start events, cancels queued send work and stamps lastTtsTime. In onPause it adds the time since
 * that stamp to the total saved in shared preferences and enqueues AutoLogTTSWorker, which calls
 * logTtsSum to send the total and reset it.
 */
package kr.co.sysavan.ssweblog;

import android.content.SharedPreferences;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.push.AppInitAction;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import kr.co.sysavan.sscore.AppContext;
import kr.co.sysavan.sscore.AppProperties;
import kr.co.sysavan.sscore.SSConfig;
import kr.co.sysavan.sscore.SsLogger;


import app.weblog.WebLogger;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AutoLogManager implements DefaultLifecycleObserver {
    public static final AutoLogManager INSTANCE = new AutoLogManager();
    /**
     * 10 minutes = 600 seconds. This is the same gap as the 600.0f check on startAppTimer, and it is
     * also how stale a saved total may be before it is dropped.
     */
    public static final long logIntervalSeconds = TimeUnit.MINUTES.toSeconds(10);
    /**
     * Millisecond timestamp up to which foreground time has been counted. onStart sets it, and
     * each accumulateTtsTime moves it to the current time.
     */
    public static long lastTtsTime;

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }

    static {
        // Runs once, when the class is first loaded (for example on the first use of INSTANCE),
        // and adds AUTO_LOG_TOGGLE to SSConfig's listeners.
        SSConfig.listeners.add(AppInitAction.AUTO_LOG_TOGGLE);
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        WebLogger webLogger = WebLogger.INSTANCE;
        // The "sent_ubid" flag is written only after recordEvent, so while sendEnabled is false
        // the event stays pending for a later start.
        if (WebLogger.sendEnabled && !WebLogger.getPrefs().getBoolean("sent_ubid", false)) {
            WebLogger.recordEvent(webLogger, "ubid", MapsKt.emptyMap());
            SharedPreferences prefs = WebLogger.getPrefs();
            Intrinsics.checkNotNullExpressionValue(prefs, "prefs");
            SharedPreferences.Editor editor = prefs.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            editor.putBoolean("sent_ubid", true);
            editor.apply();
        }
        if (WebLogger.storeEnabled) {
            boolean isPaidUser = false;
            if (Intrinsics.areEqual("paid", AppProperties.getAppProperty("paid_user", "free"))) {
                isPaidUser = true;
            }
            // The timer is restarted only after an event is logged, so the gap is measured from
            // the last reported start.
            if (WebLogger.startAppTimer.hasElapsed(600.0f)) {
                webLogger.logEvents("start_app", new Pair("pu", isPaidUser ? "y" : "n"));
                WebLogger.startAppTimer.restart();
            }
        }
        if (WebLogger.logEnabled) {
            WorkManager workManager = WorkManager.getInstance(AppContext.getApplication());
            // Drops any worker reserved at the last pause, so the saved total is sent only after
            // the next pause.
            workManager.cancelAllWorkByTag("ssweblog.sendtts");
            lastTtsTime = System.currentTimeMillis();
            long lastTts = WebLogger.getPrefs().getLong("tts_last_time", 0);
            // A total whose last update is older than logIntervalSeconds is discarded; for
            // example, an update 700,000 ms ago is more than 600,000 ms, so it is cleared.
            if (System.currentTimeMillis() - lastTts > TimeUnit.SECONDS.toMillis(logIntervalSeconds)) {
                clearTtsPrefs();
            }
        }
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        // Passing false defers sending to the network-constrained worker instead of sending now.
        accumulateTtsTime(false);
    }

    public static void clearTtsPrefs() {
        SharedPreferences prefs = WebLogger.getPrefs();
        Intrinsics.checkNotNullExpressionValue(prefs, "SSWebLog.prefs");
        SharedPreferences.Editor editor = prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putLong("tts_last_time", 0);
        editor.putLong("tts_sum", 0);
        editor.apply();
    }

    /**
     * Adds the time since lastTtsTime to the saved tts_sum. lastTtsTime advances before the size
     * check, so the same span is never counted twice.
     */
    public static void accumulateTtsTime(boolean sendNow) {
        if (WebLogger.logEnabled) {
            long savedTime = System.currentTimeMillis();
            long ttsSum = WebLogger.getPrefs().getLong("tts_sum", 0);
            long duration = (savedTime - lastTtsTime) + ttsSum;
            lastTtsTime = savedTime;
            // A combined total of 1000 ms or less is neither saved nor sent. With a saved sum of 0
            // and an 800 ms session, those 800 ms are lost because lastTtsTime has already moved.
            if (duration > 1000) {
                SharedPreferences prefs = WebLogger.getPrefs();
                Intrinsics.checkNotNullExpressionValue(prefs, "SSWebLog.prefs");
                SharedPreferences.Editor editor = prefs.edit();
                Intrinsics.checkNotNullExpressionValue(editor, "editor");
                editor.putLong("tts_last_time", savedTime);
                editor.putLong("tts_sum", duration);
                editor.apply();
                if (sendNow) {
                    logTtsSum();
                } else {
                    Constraints.Builder constraintsBuilder = new Constraints.Builder();
                    constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
                    Constraints constraints = constraintsBuilder.build();
                    OneTimeWorkRequest.Builder request = new OneTimeWorkRequest.Builder(AutoLogTTSWorker.class);
                    request.setConstraints(constraints);
                    request.addTag("ssweblog.sendtts");
                    // RESERVE_WORK_DELAY gets the builder before build(), so whatever it sets is
                    // part of the enqueued request.
                    AppInitAction.RESERVE_WORK_DELAY.invoke(request);
                    WorkManager.getInstance(AppContext.getApplication()).enqueue(Collections.singletonList(request.build()));
                    WebLogger.logger.debug("reserved TTS Work", null);
                }
            }
        }
    }

    /**
     * Integer division truncates: 61,999 ms becomes 61 s.
     */
    public static void logTtsSum() {
        long ttsSum = WebLogger.getPrefs().getLong("tts_sum", 0);
        if (ttsSum > 0) {
            long sec = ttsSum / 1000;
            // Totals under 86,400 s (24 hours) are sent; larger ones are only logged as a warning.
            if (sec < TimeUnit.HOURS.toSeconds(24)) {
                SsLogger.info(WebLogger.logger, "logTTS: " + sec + "s");
                WebLogger.sendEvent("tts", WebLogger.getTimestamp(), false, MapsKt.mapOf(new Pair("stime", Long.valueOf(sec))), false);
            } else if (sec >= TimeUnit.HOURS.toSeconds(24)) {
                WebLogger.logger.warning("ignored logTTS. time is too large. " + sec + "s", null);
            }
        }
        // Runs on every path, so the saved values are reset even when nothing was sent.
        clearTtsPrefs();
    }

    private AutoLogManager() {
    }
}
