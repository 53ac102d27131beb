package kr.co.sysavan.exoplayer_npk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kr.co.sysavan.cocos2dx.common.MoviePlayerProxy;
import kr.co.sysavan.testing.AppProcessRunner;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(AppProcessRunner.class)
@Config(shadows = MoviePlayerJobsTest.GameNatives.class, instrumentedPackages = "kr.co.sysavan.cocos2dx.common")
public class MoviePlayerJobsTest {
    /** What the native game receives (the engine's natives are not loaded under test). */
    static final List<String> calls = new CopyOnWriteArrayList<>();

    @Implements(MoviePlayerProxy.class)
    public static class GameNatives {
        @Implementation
        protected void nativeNotifyOnMoviePlayerComplete() {
            calls.add("complete");
        }

        @Implementation
        protected void nativeNotifyOnMoviePlayerError() {
            calls.add("error");
        }

        @Implementation
        protected void nativeNotifyOnPrepareComplete(boolean playWhenReady, int width, int height) {
            calls.add("prepared " + playWhenReady);
        }

        @Implementation
        protected void nativeNotifyOnPlayingInfo(boolean playing, int position, int duration) {
            calls.add("info " + playing + " " + position);
        }
    }

    public static class GameHost extends Cocos2dxActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout placeHolder = new FrameLayout(this);
            setContentView(placeHolder);
            MoviePlayerProxy.setPlaceHolder(placeHolder);
        }
    }

    private static void waitFor(String call) throws InterruptedException {
        for (int i = 0; i < 300 && !calls.contains(call); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue(calls + " lacks " + call, calls.contains(call));
    }

    private ActivityController<GameHost> startPlayer() {
        ActivityController<GameHost> host = Robolectric.buildActivity(GameHost.class).setup();
        MoviePlayerProxy.startMoviePlayer();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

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
        Files.write(movie.toPath(), new byte[20_000]);
        MoviePlayerProxy.loadMovie(movie.getPath());
        waitFor("prepared false");
        MoviePlayerProxy.play();
        waitFor("info true 0");
        waitFor("complete");

        MoviePlayerProxy.loadMovie(new File(movie.getParent(), "missing.mp4").getPath());
        waitFor("error");
    }

    @Test
    public void npkEntryIsReadByTheRoutingSourceAndAnUnknownNameFails() throws Exception {
        byte[] content = "movie bytes".getBytes();
        File npk = npk("movie.mp4", content);
        w5.l_2 source = new NpkDataSourceFactory().a();
        source.n(new w5.o_2(new Uri.Builder().scheme("npk").path(npk.getPath()).appendQueryParameter("entry", "movie.mp4").build()));
        ByteArrayOutputStream read = new ByteArrayOutputStream();
        byte[] buffer = new byte[4];
        for (int n; (n = source.p(buffer, 0, buffer.length)) != -1; ) read.write(buffer, 0, n);
        source.close();
        assertArrayEquals(content, read.toByteArray());
        try {
            source.n(new w5.o_2(Uri.parse("npk:" + npk.getPath() + "?entry=other.mp4")));
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof NpkDataSourceException);
        }

        startPlayer();
        MoviePlayerProxy.loadMovieNPK(npk.getPath(), "movie.mp4", "movie.png");
        waitFor("prepared false");
        MoviePlayerProxy.loadMovieNPK(npk.getPath(), "other.mp4", "other.png");
        waitFor("error");
    }

    @Test
    public void controlsAndActivityLifecycleDriveThePlayer() throws Exception {
        ActivityController<GameHost> host = startPlayer();
        PlayerController controller = MoviePlayerProxy.exoPlayerHelper;
        MoviePlayerProxy.setViewMode(MoviePlayerProxy.VIEWMODE_SCALE_FIT_WIDTH);
        MoviePlayerProxy.play();
        MoviePlayerProxy.seek(5_000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, controller.playerView.getResizeMode());
        assertTrue(controller.player.g());
        waitFor("info true 5000");

        host.pause().stop();
        assertFalse("paused with the activity", controller.player.g());
        host.start().resume();
        assertTrue("resumed with the activity", controller.player.g());
        MoviePlayerProxy.pause();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(controller.player.g());

        MoviePlayerProxy.endMoviePlayer();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.released);
        assertNull(MoviePlayerProxy.exoPlayerHelper);
    }
}
