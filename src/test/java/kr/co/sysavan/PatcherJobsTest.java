/*
 * Tests the patcher entry points by serving files from a temporary directory through a local
 * content server and pointing the app's base URL at it. They then check downloads, dialogs, logged
 * events and the tasks meant for the game. setUp replaces SharedGLQueue.runner so that each task
 * is collected in glTasks and never run; tests count and inspect these tasks to see what the game
 * would receive. waitFor keeps idling the main looper so background work and dialog callbacks can
 * finish before the assertions. Each test gets a fresh served directory and server, and tearDown
 * closes the server.
 */
package kr.co.sysavan;

import static kr.co.sysavan.testing.TestSupport.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import contentserver.ContentServer;
import dao.EventPopupRecord;
import events.ProgressEvent;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kr.co.sysavan.sscore.AppContext;
import kr.co.sysavan.ssgamelib.SharedGLQueue;
import kr.co.sysavan.sspatcher.db.PatcherDatabase;
import kr.co.sysavan.testing.AppProcessRunner;
import kr.co.sysavan.testing.NativeCalls;
import patch.AppSettings;
import patcher.ListData;
import patcher.PatcherDatabaseQuery;
import patcher.QueryRequest;

@RunWith(AppProcessRunner.class)
public class PatcherJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Tasks handed to the GL queue, in order. It is a copy-on-write list because other threads may
     * append while the test thread reads it.
     */
    private final List<kotlin.jvm.functions.Function0<?>> glTasks = new CopyOnWriteArrayList<>();
    /**
     * Root directory of the content server; serve() writes relative paths under it.
     */
    private File served;
    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        NativeCalls.loadLibrary();
        // Records the task and returns Unit to satisfy the Kotlin function type. Because the task
        // is never invoked, the list holds exactly what the patcher would send to the game.
        SharedGLQueue.runner = task -> {
            glTasks.add(task);
            return kotlin.Unit.INSTANCE;
        };
        served = Files.createTempDirectory("served").toFile();
        server = new ContentServer(served);
        // The base URL ends in /version/, so a listed url such as "../files/a.txt" resolves
        // against the version file to /files/a.txt on the same server.
        AppContext.getAppMetaData().putString(AppSettings.BASE_URL_KEY, server.url("/version/"));
        // The patcher's dialogs need a running activity to show on.
        Robolectric.buildActivity(Cocos2dxActivity.class).setup();
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * Writes UTF-8 text at a served path and creates any missing parent directories first.
     */
    private void serve(String path, String text) throws Exception {
        File file = new File(served, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private void serveVersion(String json) throws Exception {
        // The version list's name joins the cms id that the tests pass to initPatcher with the
        // build variant.
        serve("version/superphonics_google_" + kr.co.sysavan.sscore.SSConfig.getSsVariant(), json);
    }

    /**
     * Polls up to 2000 rounds, about 20 seconds of sleeping, and idles the main looper each round
     * so posted callbacks run. A final idle and assert make a timeout fail the test instead of
     * passing silently.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Only ProgressEvent tasks are counted; completion notices and other tasks are left out.
     */
    private long progressEvents() {
        return glTasks.stream().filter(t -> t instanceof ProgressEvent).count();
    }

    /**
     * Reads a downloaded file from the app's files directory and throws if the file is absent.
     */
    private String text(String name) throws Exception {
        return new String(Files.readAllBytes(new File(app.getFilesDir(), name).toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void initPatcherDownloadsTheListedFilesSkippingThoseAlreadyThere() throws Exception {
        serve("files/a.txt", "alpha");
        serve("files/b.txt", "beta");
        serveVersion("{\"version\":\"7\",\"files\":["
                + "{\"url\":\"../files/a.txt\",\"md5\":\"2c1743a391305fbf367df8e4f069f9f9\",\"size\":5},"
                + "{\"url\":\"" + server.url("/files/b.txt") + "\",\"md5\":\"987bcab01b929eb2c07877b224215c92\",\"size\":4}]}");
        // Placing b.txt beforehand with its listed content makes the patcher skip that download,
        // although the file still counts toward progress.
        Files.write(new File(app.getFilesDir(), "b.txt").toPath(), "beta".getBytes(StandardCharsets.UTF_8));

        SSGamePatcher.initPatcher("superphonics_google", "app");
        // Three tasks arrive: two progress events and then one more after them.
        waitFor(() -> glTasks.size() == 3);
        assertEquals(app.getString(kr.co.sysavan.ssgamelib.R.string.sspatcher_patcher_updating_now),
                org.robolectric.Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());

        assertEquals("alpha", text("a.txt"));
        assertFalse("a file already downloaded is skipped", server.requests.contains("/files/b.txt"));
        assertTrue(server.requests.contains("/files/a.txt"));
        assertEquals(2, progressEvents());
        // The second progress event covers the skipped file as well, so it reports 2 of 2.
        ProgressEvent last = (ProgressEvent) glTasks.get(1);
        assertEquals(2, last.current);
        assertEquals(2, last.total);
        assertFalse("the progress dialog is closed", ShadowDialog.getLatestDialog().isShowing());
        // The list config returned to the game is the served version JSON.
        assertEquals("7", new JSONObject(SSGamePatcher.getListConfig()).getString("version"));
    }

    @Test
    public void theUpdateRequiredDialogCarriesOnOrOpensTheStorePage() throws Exception {
        serve("files/a.txt", "alpha");
        // A min_version_code of 2 is enough to make this app show the update-required dialog
        // before patching.
        serveVersion("{\"min_version_code\":2,\"files\":[{\"url\":\"../files/a.txt\"}]}");
        String title = app.getString(kr.co.sysavan.ssgamelib.R.string.sspatcher_update_required_title);
        // Holds once the latest dialog is a showing AlertDialog whose title is the update-required
        // title.
        BooleanSupplier asked = () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && title.equals(String.valueOf(org.robolectric.Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle()));

        SSGamePatcher.initPatcher("superphonics_google", "app");
        waitFor(asked);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The negative button continues the patch, so the second task is the completion notice.
        waitFor(() -> glTasks.size() == 2);
        assertEquals("Later carries on with the patch", "alpha", text("a.txt"));
        assertSame(patcher2.PatcherTask.NOTIFY_PATCH_COMPLETE, glTasks.get(1));
        assertTrue(logged("logEvent: [patcher_update] button:cancel"));

        // Second run on the same list: glTasks still holds the two tasks from the first run.
        SSGamePatcher.initPatcher("superphonics_google", "app");
        waitFor(asked);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> logged("logEvent: [patcher_update] button:ok"));
        android.content.Intent store = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), store.getDataString());
        assertEquals("com.android.vending", store.getPackage());
        // The sleep and idle give any late completion time to appear, so the count of 2 shows that
        // none was queued.
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
        assertEquals("Update ends the run without completion", 2, glTasks.size());

        // With checkActivities(true), Robolectric makes starting an activity that nothing resolves
        // throw, so invoking UPDATE_OK_CLICKED directly takes the path with no store app.
        org.robolectric.Shadows.shadowOf(app).checkActivities(true);
        patcher2.PatcherTask.UPDATE_OK_CLICKED.invoke();
        assertTrue("no store app: the error is logged too", logged("logEvent: [patcher_error] msg:update_method_unsupported"));
    }

    @Test
    public void aWrongCmsIdIsRefusedBeforeAnythingStarts() throws Exception {
        // The cms id is checked synchronously, so initPatcher throws before any request or task.
        assertThrows(IllegalStateException.class, () -> SSGamePatcher.initPatcher("other_game", "app"));
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
        assertTrue(server.requests.isEmpty());
        assertTrue(glTasks.isEmpty());
    }

    @Test
    public void anUnreachableServerShowsTheErrorUnlessTheGameMayStartWithoutVersionInfo() throws Exception {
        // Closing the server first makes the version request fail.
        server.close();
        membership.Membership.setTestMode(true);
        SSGamePatcher.initPatcher("superphonics_google", "app");
        // Two dialogs are expected: the progress dialog first and the error dialog last.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getShownDialogs().size() == 2);
        assertEquals(app.getString(kr.co.sysavan.ssgamelib.R.string.sspatcher_update_failed),
                org.robolectric.Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        assertFalse("the progress dialog is closed", ShadowDialog.getShownDialogs().get(0).isShowing());
        assertTrue("no completion", glTasks.isEmpty());
        assertEquals("TestMode Activated", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // With this flag the same failure completes the run with a single task, no list data and
        // an empty config.
        SSGamePatcher.setStartWithoutVersionInfo(true);
        SSGamePatcher.initPatcher("superphonics_google", "app");
        waitFor(() -> glTasks.size() == 1);
        assertNull(AppSettings.listData);
        assertEquals("", SSGamePatcher.getListConfig());
    }

    @Test
    public void aServedFileThatFailsItsMd5FailsTheRun() throws Exception {
        serve("files/a.txt", "alpha");
        // The listed md5 does not belong to the served text, so the check rejects the file.
        serveVersion("{\"files\":[{\"url\":\"../files/a.txt\",\"md5\":\"00000000000000000000000000000000\"}]}");
        SSGamePatcher.initPatcher("superphonics_google", "app");
        // The progress dialog and the failure dialog are both shown, and the rejected file is not
        // kept.
        waitFor(() -> ShadowDialog.getShownDialogs().size() == 2);
        assertFalse(new File(app.getFilesDir(), "a.txt").exists());
        assertTrue(glTasks.isEmpty());
    }

    @Test
    public void showEventsLooksUpThePopupRecordsAndReportsTheCloseToTheGame() throws Exception {
        // Before any insert, the query for e1 finds no record.
        Object none = BuildersKt.runBlocking(Dispatchers.getIO(),
                (scope, c) -> new PatcherDatabaseQuery(new QueryRequest("e1")).run((kotlin.coroutines.Continuation) c));
        assertNull(none);
        // The row is written with raw SQL through Room's open helper, so the query below is tested
        // on its own.
        PatcherDatabase.db.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO EventPopupRecord (`key`, confirmed, shownAt) VALUES (?, ?, ?)", new Object[]{"e1", 1, 5L});
        EventPopupRecord record = (EventPopupRecord) BuildersKt.runBlocking(Dispatchers.getIO(),
                (scope, c) -> new PatcherDatabaseQuery(new QueryRequest("e1")).run((kotlin.coroutines.Continuation) c));
        assertTrue(record.confirmed);
        assertEquals(5L, record.shownAt);

        // e1 has no dialog. e2 has a link, a message and an empty cancel label. e3 has only an ok
        // label.
        AppSettings.listData = new ListData(new JSONObject("{\"events\":[{\"id\":\"e1\"},{\"id\":\"e2\",\"url\":\"https://event.example/e2\","
                + "\"dialog\":{\"title\":\"T\",\"message\":\"M\",\"ok\":\"Go\",\"cancel\":\"\"}},{\"id\":\"e3\",\"dialog\":{\"ok\":\"Go\"}}]}"));
        SSGamePatcher.showEvents();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        androidx.appcompat.app.AlertDialog shown = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("M", ((android.widget.TextView) shown.findViewById(android.R.id.message)).getText().toString());
        assertEquals("an empty label leaves the button out", android.view.View.GONE, shown.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        // OK on e2 opens its link, and the next popup is shown.
        shown.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != shown && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("the OK button opens the event's link", "https://event.example/e2",
                org.robolectric.Shadows.shadowOf(app).getNextStartedActivity().getDataString());
        // No task reaches the game while popups are still open.
        assertTrue(glTasks.isEmpty());
        ShadowDialog.getLatestDialog().dismiss();
        // Closing the last popup sends exactly one task to the game.
        waitFor(() -> glTasks.size() == 1);
        List<patcher.PatcherEvent> pending = (List<patcher.PatcherEvent>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> gametasks.PatcherJobsKt.pendingEvents((kotlin.coroutines.Continuation) c));
        // Afterwards pendingEvents lists a single event, e3.
        assertEquals("only the confirmed popup is recorded", 1, pending.size());
        assertEquals("e3", pending.get(0).id);
    }

    @Test
    public void anImageEventShowsTheServedImageAndAHotspotTapIsRecordedAndReported() throws Exception {
        new File(served, "images").mkdirs();
        // A 100 by 100 PNG is written so the server can serve a real image at /images/e.png.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(100, 100, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", new File(served, "images/e.png"));
        // "none" has no image, "relative" has a relative image path, and "img" has an absolute URL
        // with one hotspot covering its top-left 50 by 50 region.
        AppSettings.listData = new ListData(new JSONObject("{\"events\":[{\"id\":\"none\",\"dialog\":{\"type\":1}},"
                + "{\"id\":\"relative\",\"dialog\":{\"type\":1,\"image\":\"img/banner.png\"}},{\"id\":\"img\",\"url\":\"https://event.example/img\",\"dialog\":{\"type\":1,"
                + "\"image\":\"" + server.url("/images/e.png") + "\",\"hotspots\":[{\"left\":0,\"top\":0,\"right\":50,\"bottom\":50}]}}]}"));
        SSGamePatcher.showEvents();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(server.requests.contains("/images/e.png"));
        assertTrue("an image event without a usable URL is skipped", logged("event relative: no image at img/banner.png"));
        android.view.ViewGroup content = (android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((android.view.ViewGroup) content.getChildAt(0)).getChildAt(1).performClick();
        // Tapping the hotspot view closes the popup and sends one task to the game.
        waitFor(() -> glTasks.size() == 1);
        assertTrue(logged("logEvent: [patcher_event] event_id:img"));
        assertEquals("https://event.example/img", org.robolectric.Shadows.shadowOf(app).getNextStartedActivity().getDataString());
        // The hotspot tap is also stored as a confirmed popup record.
        EventPopupRecord record = (EventPopupRecord) BuildersKt.runBlocking(Dispatchers.getIO(),
                (scope, c) -> new PatcherDatabaseQuery(new QueryRequest("img")).run((kotlin.coroutines.Continuation) c));
        assertTrue(record.confirmed);
    }

    @Test
    public void patchFileHelpersReadTheFilesFolder() throws Exception {
        String url = "https://cdn.example/files/c.txt?v=2";
        // Only the last path segment is used, with the query dropped, so "c.txt?v=2" maps to c.txt
        // in the files directory.
        assertEquals(new File(app.getFilesDir(), "c.txt").getAbsolutePath(), SSGamePatcher.getPatchFilePath(url));
        assertFalse(SSGamePatcher.isPatchFileExist(url));
        // When the file is missing, both the text and the MD5 come back as empty strings.
        assertEquals("", SSGamePatcher.getTextDataFromUrl(url));
        assertEquals("", SSGamePatcher.calcMD5(SSGamePatcher.getPatchFilePath(url)));
        Files.write(new File(app.getFilesDir(), "c.txt").toPath(), "hello".getBytes(StandardCharsets.UTF_8));
        assertTrue(SSGamePatcher.isPatchFileExist(url));
        assertEquals("hello", SSGamePatcher.getTextDataFromUrl(url));
        // After the write, calcMD5 returns the lowercase hex digest of the file's bytes.
        assertEquals("5d41402abc4b2a76b9719d911017c592", SSGamePatcher.calcMD5(SSGamePatcher.getPatchFilePath(url)));

        assertEquals("", SSGamePatcher.getListConfig());
        ListData first = new ListData(new JSONObject("{\"v\":1}"));
        AppSettings.listData = first;
        assertEquals("{\"v\":1}", SSGamePatcher.getListConfig());
        // Changing the JSON after the first call does not change the result, because the text is
        // kept for the same ListData instance.
        first.json.put("v", 2);
        assertEquals("the text is cached for the same list", "{\"v\":1}", SSGamePatcher.getListConfig());
        // A ListData built on null JSON yields an empty config.
        AppSettings.listData = new ListData(null);
        assertEquals("", SSGamePatcher.getListConfig());
    }
}
