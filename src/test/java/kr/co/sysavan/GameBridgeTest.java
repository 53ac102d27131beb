/*
 * Checks the bridges a game calls: app lookup and launch, store links, content downloads, message
 * and input boxes, stored properties, utilities, a sound pool handler, the more-apps page and
 * camera cropping. captureGLQueue replaces the shared GL queue runner so every task a bridge posts
 * for the game is recorded in toGame, in order, instead of being run. Tests then inspect those
 * tasks or invoke them by hand. Download tests serve content over loopback HTTPS, trust its
 * certificate through JVM system properties and read outcomes through lastState and awaitEnd.
 * NetworkState.connectedState switches reachability on and off.
 */
package kr.co.sysavan;

import static kr.co.sysavan.testing.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import gametasks.InstallAppRequest;
import gametasks.MsgBoxRequest;
import gametasks.RunAppRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kr.co.sysavan.SSGameContentProxy.DownloadState;
import kr.co.sysavan.sscore.NetworkState;
import kr.co.sysavan.ssgamelib.SharedGLQueue;
import kr.co.sysavan.testing.AppProcessRunner;
import org.cocos2dx.lib.Cocos2dxActivity;
import contentserver.ContentServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

@RunWith(AppProcessRunner.class)
public class GameBridgeTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /** What the bridges hand to the game, in order. */
    private final List<Function0<?>> toGame = Collections.synchronizedList(new ArrayList<>());

    private void captureGLQueue() {
        // Tasks are only recorded, never run; the runner returns Unit as the Kotlin function type
        // requires.
        SharedGLQueue.setRunner(task -> {
            toGame.add(task);
            return Unit.INSTANCE;
        });
    }

    private SSGameDownloadStateTask lastState() {
        synchronized (toGame) {
            // Throws ClassCastException if the newest task is not a download state task, so only
            // download tests call this.
            return toGame.isEmpty() ? null : (SSGameDownloadStateTask) toGame.get(toGame.size() - 1);
        }
    }

    private DownloadState awaitEnd() throws InterruptedException {
        // Ends when the newest reported state is anything but Downloading, whether finished,
        // failed, canceled or rejected by checksum.
        waitFor(() -> lastState() != null && lastState().downloadState != DownloadState.DownloadStateDownloading);
        return lastState().downloadState;
    }

    private Cocos2dxActivity gameActivity() {
        // setup() takes the game activity to resumed; tests that show dialogs or take pictures
        // build it first.
        return Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
    }

    @Test
    public void otherAppsAreFoundOpenedInTheStoreAndRun() {
        captureGLQueue();
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new android.content.pm.ActivityInfo();
        handler.activityInfo.packageName = "com.other";
        handler.activityInfo.name = "com.other.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("other://open")), handler);
        // isInstalled is true when the package itself is installed or when some app handles the
        // URI, and false only when neither holds.
        assertTrue(SSGameAppLaunch.isInstalled(app.getPackageName(), "none://x"));
        assertTrue(SSGameAppLaunch.isInstalled("com.absent", "other://open"));
        assertFalse(SSGameAppLaunch.isInstalled("com.absent", "none://x"));
        // getProperPkgName prefers the given package if installed, falls back to the package that
        // handles the URI, and returns "" when there is none.
        assertEquals(app.getPackageName(), SSGameAppLaunch.getProperPkgName(app.getPackageName(), "other://open"));
        assertEquals("com.other", SSGameAppLaunch.getProperPkgName("com.absent", "other://open"));
        assertEquals("", SSGameAppLaunch.getProperPkgName("com.absent", "none://x"));

        // installApp only queues an InstallAppRequest; invoking it opens the store with the
        // package as id and a referrer built from medium and campaign, so "game" and "spring" give
        // utm_medium=game&utm_campaign=spring.
        assertTrue(SSGameAppLaunch.installApp("google", "com.other", "game", "spring"));
        assertTrue(toGame.get(0) instanceof InstallAppRequest);
        toGame.get(0).invoke();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals("com.other", store.getData().getQueryParameter("id"));
        assertEquals("utm_medium=game&utm_campaign=spring", store.getData().getQueryParameter("referrer"));

        // runApp also only queues a request; when invoked it opens the URI, here handled by the
        // other app.
        assertTrue(SSGameAppLaunch.runApp("com.absent", "other://open"));
        assertTrue(toGame.get(1) instanceof RunAppRequest);
        toGame.get(1).invoke();
        Intent run = shadowOf(app).getNextStartedActivity();
        assertEquals(Uri.parse("other://open"), run.getData());
    }

    // The content server's certificate, trusted by this run's HTTPS client.
    private static File trustedKeyStore(File dir) throws Exception {
        // The server's key store doubles as the client trust store. These properties are
        // process-wide, so callers clear the trustStore property afterwards.
        File keyStore = ContentServer.makeKeyStore(dir);
        System.setProperty("javax.net.ssl.trustStore", keyStore.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        return keyStore;
    }

    @Test
    public void contentDownloadResumesChecksMd5AndReports() throws Exception {
        captureGLQueue();
        File dir = Files.createTempDirectory("content").toFile();
        File keyStore = trustedKeyStore(dir);
        // 64 KiB of random data from a fixed seed, so every run serves the same content.
        byte[] bytes = new byte[64 * 1024];
        new Random(7).nextBytes(bytes);
        new File(dir, "pack").mkdirs();
        Files.write(new File(dir, "pack/a.bin").toPath(), bytes);
        // The checksum is passed uppercased below, which the download still accepts, so the
        // comparison ignores case.
        String md5 = common.CommonUtils.md5(new File(dir, "pack/a.bin"));
        // Downloads need the connected flag; with it false, later in this test, the download fails
        // at once.
        NetworkState.connectedState.setValue(true);
        try (ContentServer server = new ContentServer(dir, keyStore)) {
            String url = server.url("/pack/a.bin");
            // The local file name is derived from the URL path, so "/pack/a.bin" becomes
            // "pack_a.bin".
            File target = new File(SSGameContentProxy.getFilePathFromUrl(url));
            assertEquals("pack_a.bin", target.getName());
            target.getParentFile().mkdirs();
            // A 1000-byte prefix left from an earlier run: the first reported state shows 1000
            // bytes done of 65536, so the download resumes instead of starting over.
            try (FileOutputStream partial = new FileOutputStream(target)) {
                partial.write(bytes, 0, 1000);
            }
            assertTrue(SSGameContentProxy.download(url, md5.toUpperCase(), true));
            assertEquals(DownloadState.DownloadStateFinished, awaitEnd());
            SSGameDownloadStateTask first = (SSGameDownloadStateTask) toGame.get(0);
            assertEquals(DownloadState.DownloadStateDownloading, first.downloadState);
            assertEquals(1000, first.downloadedSize);
            assertEquals(bytes.length, first.totalSize);
            assertArrayEquals(bytes, Files.readAllBytes(target.toPath()));
            assertEquals(bytes.length, SSGameContentProxy.getContentSize(url));
            assertEquals(bytes.length, SSGameContentProxy.getDonwloadedSize(url));
            // The job map empties only after the download finishes, so the test waits for that
            // before starting the next download.
            waitFor(() -> SSGameContentProxy.mapJobs.isEmpty());

            toGame.clear();
            // A complete file with a matching checksum is reported as AlreadyFinished right away,
            // so no wait is needed.
            SSGameContentProxy.download(url, md5, true);
            assertEquals(DownloadState.DownloadStateAlreadyFinished, lastState().downloadState);

            assertTrue(SSGameContentProxy.deleteFile(url));
            toGame.clear();
            // A checksum the content cannot match: the downloaded file is deleted and the state
            // becomes FinishedButInvalidChecksum.
            SSGameContentProxy.download(url, "00000000000000000000000000000000", true);
            assertEquals(DownloadState.DownloadStateFinishedButInvalidChecksum, awaitEnd());
            assertFalse(target.exists());

            toGame.clear();
            // A path the server does not have ends in DownloadStateError.
            SSGameContentProxy.download(server.url("/pack/missing.bin"), "", true);
            assertEquals(DownloadState.DownloadStateError, awaitEnd());
        } finally {
            System.clearProperty("javax.net.ssl.trustStore");
        }
        NetworkState.connectedState.setValue(false);
        toGame.clear();
        // Offline, the error is reported immediately, with totalSize 1 as asserted.
        SSGameContentProxy.download("https://127.0.0.1:1/a.bin", "", true);
        assertEquals(DownloadState.DownloadStateError, lastState().downloadState);
        assertEquals(1, lastState().totalSize);
        assertTrue(SSGameContentProxy.checkFreeSpace(0));
        // Asking for all of the currently free space is refused, while asking for none is allowed.
        assertFalse(SSGameContentProxy.checkFreeSpace(SSGameContentProxy.getFreeSpace()));
    }

    // A resumed download whose server answers an error page, or the whole content instead of the rest.
    @Test
    public void aResumedDownloadKeepsTheFileWholeOnAnErrorOrAFullAnswer() throws Exception {
        captureGLQueue();
        File dir = Files.createTempDirectory("content").toFile();
        File keyStore = trustedKeyStore(dir);
        byte[] bytes = new byte[8 * 1024];
        new Random(9).nextBytes(bytes);
        // Port 0 lets the system choose a free port, read back when the URLs are built.
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(contentserver.LoopbackTls.context(keyStore)));
        server.createContext("/", exchange -> {
            // whole.bin always gets the full content with 200, ignoring any range asked for; every
            // other path gets 503 with a short body.
            byte[] body = exchange.getRequestURI().getPath().equals("/whole.bin") ? bytes : "busy".getBytes();
            exchange.sendResponseHeaders(body == bytes ? 200 : 503, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        NetworkState.connectedState.setValue(true);
        try {
            for (String name : new String[] {"whole.bin", "busy.bin"}) {
                String url = "https://127.0.0.1:" + server.getAddress().getPort() + "/" + name;
                File target = new File(SSGameContentProxy.getFilePathFromUrl(url));
                target.getParentFile().mkdirs();
                // Each round starts from the same 1000-byte prefix, so both outcomes begin from a
                // partial file.
                Files.write(target.toPath(), Arrays.copyOf(bytes, 1000));
                toGame.clear();
                SSGameContentProxy.download(url, "", true);
                DownloadState end = awaitEnd();
                assertEquals(name, name.equals("whole.bin") ? DownloadState.DownloadStateFinished : DownloadState.DownloadStateError, end);
                // After a full answer the file must hold exactly the content, not the prefix plus
                // the content; after the 503 the prefix stays as it was.
                assertArrayEquals(name.equals("whole.bin") ? bytes : Arrays.copyOf(bytes, 1000), Files.readAllBytes(target.toPath()));
            }
        } finally {
            server.stop(0);
            System.clearProperty("javax.net.ssl.trustStore");
        }
    }

    @Test
    public void aDownloadInFlightIsCanceled() throws Exception {
        captureGLQueue();
        NetworkState.connectedState.setValue(true);
        // A socket that accepts but never answers keeps the download stuck while connecting; the
        // 20-second timeout bounds the accept.
        try (ServerSocket silent = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            silent.setSoTimeout(20000);
            String url = "https://127.0.0.1:" + silent.getLocalPort() + "/big.bin";
            SSGameContentProxy.download(url, "", true);
            // Waiting for the accept makes sure the job is in flight before it is canceled.
            silent.accept();
            assertFalse(SSGameContentProxy.cancelDownload(url));
            assertEquals(DownloadState.DownloadStateCanceled, awaitEnd());
            // A canceled job is removed from the job map.
            assertTrue(SSGameContentProxy.mapJobs.isEmpty());
        }
    }

    @Test
    public void messageAndInputBoxesReportTheButtonToTheGame() throws Exception {
        captureGLQueue();
        gameActivity();
        // reset clears buttons left from earlier boxes; "No", added second, ends up on the
        // negative button and reports exit code 1.
        SSGameMsgBox.reset();
        SSGameMsgBox.addBtn("Yes");
        SSGameMsgBox.addBtn("No");
        SSGameMsgBox.showMsgBox("Title", "Quit?", 0, 7);
        ShadowLooper.idleMainLooper();
        AlertDialog box = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No", box.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        box.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        MsgBoxRequest result = (MsgBoxRequest) toGame.get(0);
        assertEquals(Arrays.asList("msgbox", 7, 1), Arrays.asList(result.type, result.tag, result.exitCode));

        // Showing the same title, message and tag again creates no new dialog, so the latest
        // dialog is still the first one.
        SSGameMsgBox.showMsgBox("Title", "Quit?", 0, 7);
        ShadowLooper.idleMainLooper();
        assertEquals("the same box twice in a row shows once", box, ShadowAlertDialog.getLatestAlertDialog());

        // An input box answered with the positive button reports exit code 0 along with the typed
        // text.
        SSGameMsgBox.showMsgInputBox("Name", "Your name?", 0, 9);
        ShadowLooper.idleMainLooper();
        AlertDialog input = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(input).getView()).setText("Pinky");
        input.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        MsgBoxRequest typed = (MsgBoxRequest) toGame.get(1);
        assertEquals(Arrays.asList("inputbox", 9, 0, "Pinky"), Arrays.asList(typed.type, typed.tag, typed.exitCode, typed.text));
    }

    @Test
    public void propertiesArePlainOrEncryptedAtRest() {
        SSGameProperty.setInt("stars", 3);
        SSGameProperty.setBool("sound", true);
        SSGameProperty.setDouble("volume", 0.5);
        SSGameProperty.setString("name", "Pinky");
        assertEquals(3, SSGameProperty.getInt("stars", 0));
        assertTrue(SSGameProperty.getBool("sound", false));
        assertEquals(0.5, SSGameProperty.getDouble("volume", 0), 0);
        assertEquals("Pinky", SSGameProperty.getString("name", ""));
        // dump is called only to show it runs on the values just stored.
        SSGameProperty.dump();

        // With encryption on and a seed set, the stored preferences contain neither the key
        // "coins" nor the secret's text.
        SSGameProperty.setEncryptMode(true);
        SSGameProperty.setEncryptSeed("a-seed-longer-than-sixteen");
        SSGameProperty.setInt("coins", 120);
        SSGameProperty.setString("secret", "hidden words");
        assertEquals(120, SSGameProperty.getInt("coins", 0));
        assertEquals("hidden words", SSGameProperty.getString("secret", ""));
        assertEquals("missing keys give the default", 5, SSGameProperty.getInt("absent", 5));
        String stored = app.getSharedPreferences("SSGameProperty", 0).getAll().toString();
        assertFalse(stored.contains("coins") || stored.contains("hidden words"));
        SSGameProperty.setEncryptSeed("another-seed");
        // Under a different seed the encrypted entry cannot be read, so the default 0 comes back.
        assertEquals("another seed reads nothing", 0, SSGameProperty.getInt("coins", 0));
        SSGameProperty.setEncryptMode(false);
        // Turning encryption off again shows the plain values written earlier are still there.
        assertEquals(3, SSGameProperty.getInt("stars", 0));
    }

    @Test
    public void utilitiesGiveTimesDeviceInfoMailPageAndQuit() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Times are yyyyMMddHHmmss: 23:59:30 plus 90 seconds rolls over to 00:01:00 on the next
        // day, and unparseable input gives "".
        assertEquals("20240102000100", SSGameUtils.getTimeWithDelta("20240101235930", 90));
        assertEquals("", SSGameUtils.getTimeWithDelta("soon", 90));
        // The elapsed time is second minus first: from 00:01:00 back to 23:59:30 the day before is
        // -90, and bad input gives 0.
        assertEquals(-90, SSGameUtils.getElapsedTimeInSec("20240102000100", "20240101235930"));
        assertEquals(0, SSGameUtils.getElapsedTimeInSec("soon", "20240101235930"));
        // Reported as 1 before the connected flag is set; after that an active connected mobile
        // network gives 3.
        assertEquals(1, SSGameUtils.getNetworkState());
        NetworkState.connectedState.setValue(true);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals(3, SSGameUtils.getNetworkState());
        assertFalse(SSGameUtils.getUniqueDeviceId().isEmpty());

        // With empty arguments the mail still gets the default recipient and subject, and its body
        // lists the version and the network state shown as 3G/LTE.
        assertTrue(SSGameUtils.sendCSEmail("", "", "", true));
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("cs@support.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Superphonics", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Version: 1.0"));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("NetworkState: 3G/LTE"));

        SSGameUtils.openWebPage("https://example.org/help");
        assertEquals(Uri.parse("https://example.org/help"), shadowOf(activity).getNextStartedActivity().getData());
        // terminateApp finishes the current activity.
        SSGameUtils.terminateApp();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void soundPoolHandlerReportsLoadsAndFinishedStreams() {
        kr.co.sysavan.soundpoolcompat.AudioPool pool = new kr.co.sysavan.soundpoolcompat.AudioPool();
        List<Integer> loaded = new ArrayList<>();
        pool.loadListener = (sampleId, status) -> loaded.addAll(Arrays.asList(sampleId, status));
        pool.activeStreams.add(4);
        // Message 1 reports arg1 as a loaded sample with status 0, and message 2 removes stream
        // arg1 from activeStreams; message 9 leaves both unchanged.
        Handler handler = new kr.co.sysavan.soundpoolcompat.AudioPoolHandler(pool, Looper.getMainLooper());
        handler.obtainMessage(1, 3, 0).sendToTarget();
        handler.obtainMessage(2, 4, 0).sendToTarget();
        handler.obtainMessage(9).sendToTarget();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(3, 0), loaded);
        assertTrue(pool.activeStreams.isEmpty());
    }

    @Test
    public void moreAppsPageShowsClosesAndTellsThePageOfInstalledApps() throws Exception {
        ActivityController<kr.co.sysavan.moreapps.MoreAppsActivity> controller =
                Robolectric.buildActivity(kr.co.sysavan.moreapps.MoreAppsActivity.class).setup();
        moreappsui.MoreAppsView view = (moreappsui.MoreAppsView)
                ((android.view.ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
        wendu.dsbridge.clone.DWebView web = view.webViewHolder.webView;
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("More apps"));

        // A pending message is used up on resume; for an app that is not installed nothing is
        // called into the page.
        view.pendingMessage = new org.json.JSONObject().put("package", "com.absent").put("scheme", "none://x");
        controller.pause().resume();
        assertNull(view.pendingMessage);
        assertTrue("nothing is told for an app that is not installed", web.callInfoList.isEmpty());
        view.pendingMessage = new org.json.JSONObject().put("package", app.getPackageName());
        // For an installed package the page gets exactly one call, and it names that package.
        controller.pause().resume();
        assertEquals(1, web.callInfoList.size());
        assertTrue(web.callInfoList.get(0).toString().contains(app.getPackageName()));

        Object bridge = shadowOf(web).getJavascriptInterface("_dsbridge");
        // setAccessible lets the reflective call go through even if the bridge class is not
        // public.
        java.lang.reflect.Method close = bridge.getClass().getMethod("close");
        close.setAccessible(true);
        close.invoke(bridge);
        // The close request reaches the activity through the main looper, which must be idled
        // before it finishes.
        ShadowLooper.idleMainLooper();
        assertTrue(controller.get().isFinishing());
    }

    private static kotlinx.coroutines.Deferred<?> onMain(androidx.lifecycle.LifecycleOwner owner, kotlin.jvm.functions.Function2 block) {
        // The coroutine runs in the owner's lifecycle scope; callers wait for isCompleted before
        // getCompleted, which throws while the job is still running.
        return kotlinx.coroutines.BuildersKt.async(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
    }

    @Test
    public void cameraPhotoIsTakenCroppedSavedAndReported() throws Exception {
        Cocos2dxActivity activity = gameActivity();
        kr.co.sysavan.cocos2dx.common.CameraHelper helper = new kr.co.sysavan.cocos2dx.common.CameraHelper(activity);
        // The preview rectangle keeps the middle half on each axis, so a 200x100 photo crops to
        // 100x50.
        helper.setPreview(new kr.co.sysavan.cocos2dx.common.CameraHelper.Preview(activity, new android.graphics.RectF(0.25f, 0.25f, 0.75f, 0.75f)));
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        android.graphics.Bitmap.createBitmap(200, 100, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, jpeg);
        kotlinx.coroutines.Deferred<?> saving = onMain(activity, (scope, c) -> kr.co.sysavan.cocos2dx.common.SaveCroppedPictureCoroutineKt
                .saveCroppedPictureCoroutine(helper, jpeg.toByteArray(), (kotlin.coroutines.Continuation) c));
        waitFor(saving::isCompleted);
        // The result is a path under files/temp_camera named aniphoto_ followed by digits and
        // .jpg.
        File saved = new File((String) saving.getCompleted());
        assertEquals(new File(app.getFilesDir(), "temp_camera"), saved.getParentFile());
        assertTrue(saved.getName().matches("aniphoto_\\d+\\.jpg"));
        android.graphics.Bitmap cropped = android.graphics.BitmapFactory.decodeFile(saved.getPath());
        assertEquals(Arrays.asList(100, 50), Arrays.asList(cropped.getWidth(), cropped.getHeight()));
        // With no image bytes the save returns "", read at once without any wait.
        assertEquals("", onMain(activity, (scope, c) -> kr.co.sysavan.cocos2dx.common.SaveCroppedPictureCoroutineKt
                .saveCroppedPictureCoroutine(helper, null, (kotlin.coroutines.Continuation) c)).getCompleted());

        List<Object> reported = new ArrayList<>();
        // The outcome is reported through the callback as (success, path); success is true exactly
        // when the path is not empty, and the helper ends in DoneTakingPicture.
        onMain(activity, (scope, c) -> kr.co.sysavan.cocos2dx.common.TakePictureCoroutineKt.takePictureCoroutine(helper,
                (success, path) -> reported.addAll(Arrays.asList(success, path)), (kotlin.coroutines.Continuation) c));
        waitFor(() -> reported.size() == 2);
        assertEquals(kr.co.sysavan.cocos2dx.common.CameraHelper.State.DoneTakingPicture, helper.getCurrentState());
        assertEquals(reported.get(0), !((String) reported.get(1)).isEmpty());
    }
}
