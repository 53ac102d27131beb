/*
 * Tests the movie player by driving MoviePlayerProxy inside a GameActivity and checking the
 * notifications recorded in NativeCalls.calls. startPlayer loads the native library, sets up the
 * activity and starts the player before any movie is loaded. Movies come either from a plain file
 * or from an entry of a zip archive written by npk() and opened through an npk: URI. waitFor
 * advances the paused main looper until the expected call appears, so these tests assert the order
 * of notifications rather than their timing.
 */
package kr.co.sysavan.exoplayer_npk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kr.co.sysavan.cocos2dx.common.MoviePlayerProxy;
import kr.co.sysavan.superphonics.GameActivity;
import kr.co.sysavan.testing.AppProcessRunner;
import kr.co.sysavan.testing.NativeCalls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(AppProcessRunner.class)
// GameActivity's System.loadLibrary is left to Robolectric (a no-op); each test loads the stand-in library itself.
@Config(instrumentedPackages = "kr.co.sysavan.superphonics")
public class MoviePlayerJobsTest {
    /** What the native game receives (stubs/cocos2dcpp.c hands each call on). */
    private static final List<String> calls = NativeCalls.calls;

    /**
     * Runs up to 300 rounds, each advancing the main looper clock by 50 ms and sleeping 10 ms. On
     * timeout, the failure message lists every call received so far.
     */
    private static void waitFor(String call) throws InterruptedException {
        for (int i = 0; i < 300 && !calls.contains(call); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue(calls + " lacks " + call, calls.contains(call));
    }

    /**
     * The library must be loaded before the activity is set up. Idling after startMoviePlayer lets
     * the player attach before the test loads a movie.
     */
    private ActivityController<GameActivity> startPlayer() throws IOException {
        NativeCalls.loadLibrary();
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class).setup();
        MoviePlayerProxy.startMoviePlayer();
        shadowOf(Looper.getMainLooper()).idle();
        return game;
    }

    /**
     * Writes movies.npk as a zip archive holding one entry, replacing any archive written earlier
     * in the same files directory.
     */
    private static File npk(String entry, byte[] content) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "movies.npk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            zip.putNextEntry(new ZipEntry(entry));
            zip.write(content);
            zip.closeEntry();
        }
        return file;
    }

    @Test
    public void plainFileIsPreparedPlayedToTheEndAndAMissingFileIsAnError() throws Exception {
        startPlayer();
        File movie = new File(RuntimeEnvironment.getApplication().getFilesDir(), "intro.mp4");
        // Any readable file counts: the player reports that preparation is complete, plays and
        // then reports the end.
        Files.write(movie.toPath(), new byte[20_000]);
        MoviePlayerProxy.loadMovie(movie.getPath());
        waitFor("nativeNotifyOnPrepareComplete(0,0,0)");
        MoviePlayerProxy.play();
        waitFor("nativeNotifyOnPlayingInfo(1,0,0)");
        waitFor("nativeNotifyOnMoviePlayerComplete()");

        // A path with no file behind it ends in the error notification and not in preparation.
        MoviePlayerProxy.loadMovie(new File(movie.getParent(), "missing.mp4").getPath());
        waitFor("nativeNotifyOnMoviePlayerError()");
    }

    @Test
    public void npkEntryIsReadByTheRoutingSourceAndAnUnknownNameFails() throws Exception {
        byte[] content = "movie bytes".getBytes();
        File npk = npk("movie.mp4", content);
        DataSource source = new NpkDataSourceFactory().createDataSource();
        // The URI path names the archive and the entry query parameter picks the file inside it.
        source.open(new DataSpec(new Uri.Builder().scheme("npk").path(npk.getPath()).appendQueryParameter("entry", "movie.mp4").build()));
        ByteArrayOutputStream read = new ByteArrayOutputStream();
        byte[] buffer = new byte[4];
        // The 4-byte buffer forces several reads, which run until read returns -1.
        for (int n; (n = source.read(buffer, 0, buffer.length)) != -1; ) read.write(buffer, 0, n);
        source.close();
        assertArrayEquals(content, read.toByteArray());
        try {
            // A name that is not in the archive makes open throw NpkDataSourceException.
            source.open(new DataSpec(Uri.parse("npk:" + npk.getPath() + "?entry=other.mp4")));
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof NpkDataSourceException);
        }

        startPlayer();
        // The proxy takes the archive path, the entry name and a separate image name.
        MoviePlayerProxy.loadMovieNPK(npk.getPath(), "movie.mp4", "movie.png");
        waitFor("nativeNotifyOnPrepareComplete(0,0,0)");
        MoviePlayerProxy.loadMovieNPK(npk.getPath(), "other.mp4", "other.png");
        waitFor("nativeNotifyOnMoviePlayerError()");
    }

    @Test
    public void controlsAndActivityLifecycleDriveThePlayer() throws Exception {
        ActivityController<GameActivity> host = startPlayer();
        PlayerController controller = MoviePlayerProxy.exoPlayerHelper;
        // The fit-width view mode maps to RESIZE_MODE_FIXED_WIDTH on the player view.
        MoviePlayerProxy.setViewMode(MoviePlayerProxy.VIEWMODE_SCALE_FIT_WIDTH);
        MoviePlayerProxy.play();
        MoviePlayerProxy.seek(5_000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH, controller.playerView.getResizeMode());
        assertTrue(controller.player.getPlayWhenReady());
        // The seek to 5000 shows up in the playing-info notification.
        waitFor("nativeNotifyOnPlayingInfo(1,5000,0)");

        // Pausing and stopping the activity clears playWhenReady, and starting and resuming it
        // restores the flag.
        host.pause().stop();
        assertFalse("paused with the activity", controller.player.getPlayWhenReady());
        host.start().resume();
        assertTrue("resumed with the activity", controller.player.getPlayWhenReady());
        MoviePlayerProxy.pause();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(controller.player.getPlayWhenReady());

        // Ending the player releases the controller and clears the proxy's reference to it.
        MoviePlayerProxy.endMoviePlayer();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.released);
        assertNull(MoviePlayerProxy.exoPlayerHelper);
    }
}
