/*
 * Tests two membership UI pieces under Robolectric. The state dialog's click listener is driven
 * directly, using a proxy dialog that counts dismiss calls. The progress overlay is shown by
 * showProgressCoroutine on a real activity's window.
 */
package app.membership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import app.membership.dialog.StateDialogClickListener;
import app.membership.dialog.StateDialogParams;
import app.membership.dialog.StateDialogResult;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kr.co.sysavan.cocos2dx.common.MembershipProxy;
import kr.co.sysavan.cocos2dx.common.ShowProgressCoroutineKt;
import kr.co.sysavan.pinkfongid.membership.data.State;
import kr.co.sysavan.testing.AppProcessRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppProcessRunner.class)
public class MembershipDialogsTest {

    /** A state dialog's buttons: cancel and retry of a retryable state, confirm of the others; each closes the dialog. */
    @Test
    public void stateDialogButtonsReportTheirAnswerAndClose() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Object> answers = new ArrayList<>();
        StateDialogParams params = new StateDialogParams(activity, State.ServerError, answer -> answers.add(answer));
        int[] dismissed = {0};
        // A dynamic proxy stands in for the dialog: dismiss calls bump the counter and every
        // method returns null, so no real dialog has to be shown.
        DialogInterface dialog = (DialogInterface) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {DialogInterface.class}, (proxy, method, args) -> {
                    if (method.getName().equals("dismiss")) dismissed[0]++;
                    return null;
                });
        // Every index is clicked with the positive button, so the answer list shows that the
        // answer follows the index alone: 0 and 2 give Cancel, 1 and 3 give Retry, and 4 gives
        // Confirm.
        for (int index : new int[] {0, 1, 2, 3, 4}) {
            new StateDialogClickListener(params, index).onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        }
        assertEquals(List.of(StateDialogResult.Cancel, StateDialogResult.Retry, StateDialogResult.Cancel,
                StateDialogResult.Retry, StateDialogResult.Confirm), answers);
        // A null callback still dismisses: the five earlier clicks plus this one make the six
        // dismiss calls counted below.
        new StateDialogClickListener(new StateDialogParams(activity, State.ServerError, null), 1)
                .onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(6, dismissed[0]);
    }

    /** The progress overlay covers the window with a spinner, and a second one is refused while the first stands. */
    @Test
    public void progressOverlayCoversTheWindowOnce() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MembershipProxy.ProgressDlg dlg = new MembershipProxy.ProgressDlg(activity);
        // runBlocking waits for showProgressCoroutine to finish, so the overlay is attached before
        // it is inspected.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> ShowProgressCoroutineKt.showProgressCoroutine(dlg, cont));
        RelativeLayout overlay = dlg.relLayout;
        assertSame(activity.getWindow().getDecorView().getRootView(), overlay.getParent());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, overlay.getLayoutParams().width);
        assertTrue(overlay.getChildAt(0) instanceof ProgressBar);
        assertTrue(overlay.hasOnClickListeners());
        // The same ProgressDlg is reused, so its relLayout is still attached when the second show
        // runs.
        assertThrows(IllegalStateException.class, () -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> ShowProgressCoroutineKt.showProgressCoroutine(dlg, cont)));
    }
}
