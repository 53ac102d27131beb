/*
 * Shows message and input boxes, and queues their results for the game thread. Each show call
 * builds a key from title, message and tag, and skips the box when that key equals the previous
 * call's key. Boxes are launched as ShowMsgBoxJob on the current Cocos2dx activity's lifecycle
 * scope, so nothing is shown while no activity exists. Button labels are gathered in the shared
 * static arrBtns through reset and addBtn.
 */
package kr.co.sysavan;

import android.annotation.SuppressLint;

import java.util.ArrayList;
import java.util.Locale;
import kotlin.text.StringsKt;

import kr.co.sysavan.ssgamelib.SharedGLQueue;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import org.cocos2dx.lib.Cocos2dxActivity;

import gametasks.MsgBoxRequest;
import gametasks.ShowMsgBoxJob;


@SuppressLint("StaticFieldLeak")
public final class SSGameMsgBox {
    public static final SSGameMsgBox INSTANCE = new SSGameMsgBox();

    /**
     * reset swaps in a new list rather than clearing this one, so anyone holding the old reference
     * keeps its contents.
     */
    public static ArrayList<String> arrBtns = new ArrayList();
    /**
     * Holds the key of the most recent showMsgBox or showMsgInputBox call; both methods share it.
     */
    public static String prevData = "";

    private SSGameMsgBox() {
        super();
    }

    public static final native void onSSGameMsgBoxResult(int result, int tag);

    public static final native void onSSGameMsgInputBoxResult(int result, int tag, String inputStr);

    public static final void reset() {
        arrBtns = new ArrayList();
    }

    public static final void addBtn(String name) {
        arrBtns.add(name);
    }

    public static final void msgBoxMessageInternal(String type, int tagId, int exitCode, String message) {
        SharedGLQueue.INSTANCE.enqueue(new MsgBoxRequest(type, tagId, exitCode, message));
    }

    public static final void showMsgBox(String title, String msg, int isLocalization, int tagId) {
        String prevData = SSGameMsgBox.prevData;
        String key = String.format(Locale.US, "%s_%s_%d", title, msg, tagId);
        // The key is stored before the comparison, and nothing here clears it. So A, A shows one
        // box, while A, B, A shows three.
        SSGameMsgBox.prevData = key;
        if (StringsKt.equals(key, prevData, false)) {
            return;
        }
        showInternal(title, msg, "msgbox", isLocalization);
    }

    public static final void showMsgInputBox(
            String title,
            String msg,
            int extraData,
            int tagId
    ) {
        String prevData = SSGameMsgBox.prevData;
        String key = String.format(Locale.US, "%s_%s_%d", title, msg, tagId);
        SSGameMsgBox.prevData = key;
        if (StringsKt.equals(key, prevData, false)) {
            return;
        }
        showInternal(title, msg, "inputbox", extraData);
    }

    private final CoroutineScope getMainScope() {
        Cocos2dxActivity activity = Cocos2dxActivity.getActivity();
        if (activity != null) {
            return LifecycleOwnerKt.getLifecycleScope(activity);
        }
        return null;
    }

    /**
     * Returns null and shows nothing when there is no activity; type selects "msgbox" or
     * "inputbox" handling inside the job.
     */
    public static final Job showInternal(String title, String msg, String type, int extraData) {
        CoroutineScope coroutineScope = INSTANCE.getMainScope();
        return coroutineScope != null ? BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowMsgBoxJob(title, msg, type, extraData)) : null;
    }
}
