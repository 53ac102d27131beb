/*
 * Checks the web log path end to end in a fresh app process per test. Events from SSGameWebLog,
 * WebLogger and the automatic start-up logs are stored as rows in WebLogDatabase and posted in
 * batches to a LogReceiver on port 47311. Rows stay after a refused post and drain after an
 * accepted one. storedRows reads the row count straight from the DAO, while received and
 * receivedNames flatten what the receiver got, so each test can compare what is stored with what
 * arrived. Tests that post mark the network connected and open a receiver first, and the @After
 * method stops whichever receiver is current.
 */
package kr.co.sysavan.ssweblog;

import static kr.co.sysavan.testing.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import androidx.work.impl.background.systemjob.SystemJobService;

import app.weblog.WebLogger;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import kr.co.sysavan.SSGameWebLog;
import kr.co.sysavan.sscore.NetworkState;
import kr.co.sysavan.sscore.SSConfig;
import kr.co.sysavan.ssweblog.db.WebLogDatabase;
import kr.co.sysavan.testing.AppProcessRunner;
import logreceiver.LogReceiver;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(AppProcessRunner.class)
public class WebLogJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set only by the tests that post and null in the offline test, which is why stopReceiver
     * checks for null.
     */
    private LogReceiver receiver;

    @After
    public void stopReceiver() {
        if (receiver != null) receiver.stop();
    }

    /**
     * Runs the suspending DAO query on a blocking coroutine and counts the list it returns; the
     * query asks for at most the 100 oldest rows, so the count stops at 100 even if more are
     * stored.
     */
    private static int storedRows() throws InterruptedException {
        return ((List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> ((WebLogDatabase) WebLogDatabase.instance.getValue()).webLogDao().selectOldestEvents(100, (Continuation) c))).size();
    }

    /**
     * Each batch carries its events in a "log" array, and these are joined in arrival order: with
     * batches of 20 and 2, the last event is index 21.
     */
    private List<JSONObject> received() throws Exception {
        List<JSONObject> events = new ArrayList<>();
        for (JSONObject batch : receiver.batches) {
            JSONArray log = batch.getJSONArray("log");
            for (int i = 0; i < log.length(); i++) events.add(log.getJSONObject(i));
        }
        return events;
    }

    /**
     * Wraps JSON failures in AssertionError so the waitFor lambdas can call it without handling
     * checked exceptions.
     */
    private List<String> receivedNames() {
        List<String> names = new ArrayList<>();
        try {
            for (JSONObject event : received()) names.add(event.getString("event"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return names;
    }

    /** The start-up initializer registers AutoLogManager, which logs ubid once and start_app. */
    @Test
    public void startUpRegistersTheAutomaticLogsOnTheProcess() throws Exception {
        // Blocks until a no-op submitted to initQueue has run, so the activity starts only after
        // the queue has reached this point.
        WebLogger.initQueue.submit(() -> { }).get();
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        // Waits for the ubid to be marked sent and for two rows, ubid and start_app; the network
        // is never marked connected here, so both stay stored.
        waitFor(() -> WebLogger.getPrefs().getBoolean("sent_ubid", false));
        waitFor(() -> { try { return storedRows() == 2; } catch (InterruptedException e) { return false; } });
        // Stopping the activity and advancing the main looper by a second ends the first session
        // before a second activity starts the app again.
        activity.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Robolectric.buildActivity(Activity.class).setup();
        // Gives any logging from the second start time to reach the database before the count is
        // checked.
        Thread.sleep(300);
        assertEquals("offline: ubid and start_app stay stored, neither repeats on the second start", 2, storedRows());
    }

    /** Game events are stored, sent in batches of 20, and kept when the receiver refuses them (404). */
    @Test
    public void eventsAreStoredAndSentInBatchesOfTwenty() throws Exception {
        // The receiver's path is not the one the logger posts to, so the first post is refused
        // with 404 and the rows must survive it.
        NetworkState.connectedState.setValue(Boolean.TRUE);
        receiver = new LogReceiver(47311, "/elsewhere");
        // The argument is meant for the next event alone; the loop over received events later
        // checks that no tap carries stage.
        SSGameWebLog.addLogArgs("stage", "3");
        // One clear_stage plus 20 taps makes 21 rows, one more than a batch.
        SSGameWebLog.sendLog("clear_stage");
        for (int i = 0; i < 20; i++) SSGameWebLog.sendLog("tap");
        // An error logged under the WebLog tag signals that the refused post has finished.
        waitFor(() -> ShadowLog.getLogsForTag("WebLog").stream().anyMatch(l -> l.type == android.util.Log.ERROR));
        assertEquals("404: the rows are kept", 21, storedRows());

        receiver.stop();
        // Same port, matching path: the next event triggers a send that now succeeds, and the 22
        // stored rows go out as one batch of 20 and one of 2.
        receiver = new LogReceiver(47311, "/app-logs");
        WebLogger.INSTANCE.logEvents("patcher_update", new kotlin.Pair<>("button", "ok"));
        waitFor(() -> receiver.batches.size() == 2);
        assertEquals(20, receiver.batches.get(0).getJSONArray("log").length());
        assertEquals(2, receiver.batches.get(1).getJSONArray("log").length());
        JSONObject batch = receiver.batches.get(0);
        assertEquals("android", batch.getString("os"));
        assertEquals("superphonics_google", batch.getString("cms_id"));
        List<JSONObject> events = received();
        for (JSONObject event : events) {
            assertEquals("arguments go with their own event only", event.getString("event").equals("clear_stage"), event.has("stage"));
            // Each event time must be a date and a time to the second, four-digit year first, with
            // a space between them.
            assertTrue(event.getString("time").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        }
        assertTrue(receivedNames().contains("clear_stage"));
        // Index 21 is the last of the 22 events, the patcher_update, which carries its pair as a
        // field of its own.
        assertEquals("ok", events.get(21).getString("button"));
        // Accepted batches are removed from the database, so the row count drains to zero.
        waitFor(() -> { try { return storedRows() == 0; } catch (InterruptedException e) { return false; } });
    }

    /** Time in the app is saved at stop, reserved as WorkManager work, and sent by the worker and at exit. */
    @Test
    public void timeInAppIsSentByTheWorkerAndAtExit() throws Exception {
        // A connected network lets start_app and the tts events be posted to the receiver as they
        // occur.
        NetworkState.connectedState.setValue(Boolean.TRUE);
        receiver = new LogReceiver(47311, "/app-logs");
        WebLogger.initQueue.submit(() -> { }).get();
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        waitFor(() -> receivedNames().contains("start_app"));
        // Moving the session start back by 5,000 ms makes the stop record at least five seconds
        // without waiting.
        AutoLogManager.lastTtsTime -= 5_000;
        activity.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(WebLogger.getPrefs().getLong("tts_sum", 0) >= 5_000);
        // Stopping saved the time in tts_sum and reserved exactly one unit of work under this tag.
        // The checks below confirm that it runs through JobScheduler's SystemJobService, whose
        // manifest entry requires BIND_JOB_SERVICE.
        List<WorkInfo> reserved = WorkManager.getInstance(app).getWorkInfosByTag("ssweblog.sendtts").get();
        assertEquals(1, reserved.size());
        assertEquals(WorkInfo.State.ENQUEUED, reserved.get(0).getState());
        ComponentName jobService = app.getSystemService(JobScheduler.class).getAllPendingJobs().get(0).getService();
        assertEquals(SystemJobService.class.getName(), jobService.getClassName());
        assertEquals(android.Manifest.permission.BIND_JOB_SERVICE, app.getPackageManager().getServiceInfo(jobService, 0).permission);

        // The worker is run directly, with hand-built parameters carrying the reserved work's id
        // and tags, instead of waiting for the scheduler.
        WorkerParameters params = new WorkerParameters(reserved.get(0).getId(), Data.EMPTY, reserved.get(0).getTags(),
                new WorkerParameters.RuntimeExtras(), 0, Executors.newSingleThreadExecutor(), null, null, null, null);
        // tts_sum holds milliseconds while the tts event sends seconds: 5,200 ms, for example,
        // gives 5 by integer division.
        long saved = WebLogger.getPrefs().getLong("tts_sum", 0) / 1000;
        new AutoLogTTSWorker(app, params).doWork();
        // The default of -1 tells a sum cleared to 0 apart from a removed key.
        assertEquals(0, WebLogger.getPrefs().getLong("tts_sum", -1));

        // Resuming starts a new session, and moving its start back makes it last at least three
        // seconds.
        activity.start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        AutoLogManager.lastTtsTime -= 3_000;
        // Finishing the app sends the time of the current session.
        SSConfig.finishApp(null, true);
        // There are four events in all, two of them tts: the worker's, equal to the saved seconds,
        // and the one sent at exit, at least 3.
        waitFor(() -> receivedNames().size() == 4);
        List<Long> times = new ArrayList<>();
        for (JSONObject event : received()) if (event.getString("event").equals("tts")) times.add(event.getLong("stime"));
        assertEquals(2, times.size());
        assertEquals(saved, (long) times.get(0));
        assertTrue(times.get(1) >= 3);
    }
}
