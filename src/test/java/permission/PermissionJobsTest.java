/*
 * Tests the game's permission requests, from SSGamePermission.requestPermission to the answer
 * queued for the GL thread. startGame swaps SharedGLQueue's runner for one that appends each task
 * to glTasks. That lets an answer be checked as a PermissionResultRequest and, once, invoked
 * against the native library. Requests go through the delegate when Game hosts the engine, and
 * through PermissionHelperActivity with the bare Cocos2dxActivity. answer feeds a system result
 * back, and assertAnswer runs the main looper before taking the oldest queued task.
 */
package permission;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import androidx.startup.AppInitializer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import gametasks.PermissionResultRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kr.co.sysavan.SSGamePermission;
import kr.co.sysavan.ssgamelib.SharedGLQueue;
import kr.co.sysavan.sspermission.PermissionHelperActivity;
import kr.co.sysavan.sspermission.SSPermissionManager$AndroidXStartUpInitializer;
import kr.co.sysavan.testing.AppProcessRunner;
import kr.co.sysavan.testing.Game;
import kr.co.sysavan.testing.NativeCalls;

@RunWith(AppProcessRunner.class)
public class PermissionJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled in call order by the runner set in startGame. assertAnswer removes from the front, so
     * the oldest answer is checked first.
     */
    private final List<Function0<?>> glTasks = new ArrayList<>();

    /** The game host: with the delegate, the game's activity (SSGameLibActivity registers it); without, the engine's own. */
    private ActivityController<? extends Cocos2dxActivity> startGame(boolean withDelegate) {
        // Replacing the runner before the activity starts keeps each task waiting in glTasks until
        // a test runs it.
        SharedGLQueue.INSTANCE.setRunner(task -> {
            glTasks.add(task);
            return Unit.INSTANCE;
        });
        Class<? extends Cocos2dxActivity> host = withDelegate ? Game.class : Cocos2dxActivity.class;
        return Robolectric.buildActivity(host).setup();
    }

    /**
     * Idling first lets answers posted to the main looper reach the runner. The head of glTasks
     * must be a PermissionResultRequest or the cast fails. granted is read through its element
     * field.
     */
    private void assertAnswer(int code, boolean granted, boolean rationale) {
        ShadowLooper.idleMainLooper();
        PermissionResultRequest answer = (PermissionResultRequest) glTasks.remove(0);
        assertEquals(code, answer.code);
        assertEquals(granted, answer.granted.element);
        assertEquals(rationale, answer.rationale);
    }

    /**
     * Answers the last request with a one-entry result array, so it suits only requests for a
     * single permission. The idle lets the host act on the result before the test checks it.
     */
    private static void answer(android.app.Activity activity, int result) {
        PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {result});
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void gameRequestIsAnsweredAtOnceOrAfterAskingThroughTheDelegate() throws IOException {
        Cocos2dxActivity game = startGame(true).get();
        shadowOf(app).grantPermissions(CAMERA);
        // CAMERA is already granted, so type 1 is answered at once without a system request, as
        // the null last request below confirms.
        SSGamePermission.requestPermission(1, 1, null, false);
        assertAnswer(1, true, false);
        assertNull(shadowOf(game).getLastRequestedPermission());

        // Type 2 is not granted, so the delegate asks the system for WRITE_EXTERNAL_STORAGE once
        // the looper runs.
        SSGamePermission.requestPermission(2, 2, null, false);
        ShadowLooper.idleMainLooper();
        assertArrayEquals(new String[] {WRITE_EXTERNAL_STORAGE}, shadowOf(game).getLastRequestedPermission().requestedPermissions);
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE);
        answer(game, PERMISSION_GRANTED);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Taken with get before assertAnswer removes it, so the same task can be run below.
        PermissionResultRequest answer = (PermissionResultRequest) glTasks.get(0);
        assertAnswer(2, true, false);

        // The library is loaded only now, because invoking the task is what calls into it. The
        // recorded call carries this answer's code 2, granted 1 and rationale 0.
        NativeCalls.loadLibrary();
        answer.invoke();
        assertEquals(Collections.singletonList("nativeRequestPermissionResult(2,1,0)"), NativeCalls.calls);

        // Allowed by the game without asking; type 3 is counted granted on API 29+ when undeclared.
        shadowOf(app).denyPermissions(CAMERA, WRITE_EXTERNAL_STORAGE);
        // With CAMERA denied and these arguments, a not-granted answer is queued at once, with no
        // answer() call in between.
        SSGamePermission.requestPermission(3, 1, "", true);
        assertAnswer(3, false, false);
        SSGamePermission.requestPermission(4, 3, null, false);
        assertAnswer(4, true, false);
        // The unknown type 9 fails inside the call itself rather than through a queued answer.
        assertThrows(IllegalStateException.class, () -> SSGamePermission.requestPermission(5, 9, "", false));
    }

    @Test
    public void withoutDelegateTheHelperActivityAsksThroughActivityCompat() {
        Cocos2dxActivity game = startGame(false).get();
        // Rationale is set before the request, so the denial below is answered with rationale true
        // and no settings dialog.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        SSGamePermission.requestPermission(7, 1, null, false);
        ShadowLooper.idleMainLooper();
        // Without the delegate, the request shows up as an intent starting
        // PermissionHelperActivity. The test builds that activity from the intent itself.
        Intent started = shadowOf(game).getNextStartedActivity();
        assertEquals(PermissionHelperActivity.class.getName(), started.getComponent().getClassName());

        PermissionHelperActivity helper = Robolectric.buildActivity(PermissionHelperActivity.class, started).setup().get();
        assertArrayEquals(new String[] {CAMERA}, shadowOf(helper).getLastRequestedPermission().requestedPermissions);
        // One request waits in pendingRequests while the system prompt is open.
        assertEquals(1, PermissionHelper.pendingRequests.size());
        answer(helper, PERMISSION_DENIED);

        // After a denial, the helper finishes and clears its pending action, the pending list and
        // the current reference. Then it queues the answer for code 7.
        assertTrue(helper.isFinishing());
        assertNull(PermissionHelperActivity.getPendingAction());
        assertTrue(PermissionHelper.pendingRequests.isEmpty());
        assertNull(PermissionHelper.getCurrentRef());
        assertAnswer(7, false, true);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void cancelledActivityCompatRequestLeavesNothingPending() {
        Cocos2dxActivity game = startGame(false).get();
        // Drives checkAndRequest as a coroutine on the main dispatcher, so it can be cancelled
        // while the system request is open.
        PermissionState state = new PermissionState(game, Collections.singletonList(CAMERA));
        Deferred<?> request = BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (Function2) (scope, cont) -> state.checkAndRequest(PermissionHelperKt.PermissionRequester(game), (kotlin.coroutines.Continuation) cont));
        // Idling starts the coroutine, which suspends after asking for CAMERA, leaving one pending
        // request and a current reference set.
        ShadowLooper.idleMainLooper();
        assertArrayEquals(new String[] {CAMERA}, shadowOf(game).getLastRequestedPermission().requestedPermissions);
        assertEquals(1, PermissionHelper.pendingRequests.size());
        assertNotNull(PermissionHelper.getCurrentRef());

        // Cancelling without any answer must still clear the pending request and the current
        // reference once the main looper runs.
        request.cancel(null);
        ShadowLooper.idleMainLooper();
        assertTrue(PermissionHelper.pendingRequests.isEmpty());
        assertNull(PermissionHelper.getCurrentRef());
    }

    @Test
    public void checkFollowsTheSystemAnswer() {
        shadowOf(app).denyPermissions(CAMERA);
        assertFalse(PermissionHelper.check(CAMERA));
        shadowOf(app).grantPermissions(CAMERA);
        assertTrue(PermissionHelper.check(CAMERA));
    }

    @Test
    public void deniedOffersTheSettingsPageAndChecksAgainOnReturn() {
        ActivityController<? extends Cocos2dxActivity> controller = startGame(true);
        Cocos2dxActivity game = controller.get();
        SSGamePermission.requestPermission(8, 1, null, false);
        ShadowLooper.idleMainLooper();
        answer(game, PERMISSION_DENIED);

        // With no rationale set, the denial shows a dialog. Its positive button opens this app's
        // details settings page and holds the answer back, so glTasks stays empty.
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent settings = shadowOf(game).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        assertTrue(glTasks.isEmpty());

        shadowOf(app).grantPermissions(CAMERA);
        // Cycling the activity back to resumed makes it check again. CAMERA is granted by then, so
        // code 8 is answered as granted.
        controller.pause().stop().restart().start().resume();
        assertAnswer(8, true, false);

        // Cancel: no settings page, the denial goes back at once.
        SSGamePermission.requestPermission(9, 2, null, false);
        ShadowLooper.idleMainLooper();
        answer(game, PERMISSION_DENIED);
        // No idle is needed before assertAnswer, which runs the main looper itself.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertAnswer(9, false, false);
    }

    @Test
    public void startUpInitializerRunsAtAppStart() {
        // The AndroidX Startup initializer must be registered to run eagerly. Initializing it
        // hands back PermissionHelper.INSTANCE, the object that the other tests use.
        AppInitializer initializer = AppInitializer.getInstance(app);
        assertTrue(initializer.isEagerlyInitialized(SSPermissionManager$AndroidXStartUpInitializer.class));
        assertSame(PermissionHelper.INSTANCE, initializer.initializeComponent(SSPermissionManager$AndroidXStartUpInitializer.class));
    }
}
