/*
 * Connects the game to the patcher. initPatcher checks the CMS id against the configured one, then
 * launches PatcherInitJob on the activity's lifecycle scope; showEvents launches ShowEventsJob the
 * same way. Patch files sit in the app's internal files directory under the name
 * PathUtils.fileNameFromUrl derives from their URL, and helpers here locate, check, hash and read
 * them. getListConfig serializes AppSettings.listData to JSON and reuses the string while the same
 * object stays in place.
 */
package kr.co.sysavan;

import android.annotation.SuppressLint;

import java.io.File;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import common.CommonUtils;

import kr.co.sysavan.sscore.AppContext;
import kr.co.sysavan.sscore.SSConfig;

import paths.PathUtils;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;

import patch.AppSettings;

import patcher.ListData;

import gametasks.PatcherInitJob;
import gametasks.ShowEventsJob;


@SuppressLint("StaticFieldLeak")
public final class SSGamePatcher {
    public static final SSGamePatcher INSTANCE = new SSGamePatcher();
    /**
     * Together with cachedListDataString, this caches the last serialized list. It is compared by
     * reference, not by content.
     */
    private static ListData cachedListData;
    private static String cachedListDataString = "";
    /**
     * Set through setStartWithoutVersionInfo; it is not read in this class.
     */
    public static boolean startableWithoutVersionInfo;

    public static final native String onCheckToBeUpdatedFile(String jsonStr);

    public static final native void onPatchComplete();

    public static final native void onNotiDownloadStatus(int current, int total);

    public static final native void onEventPopupClosed(boolean completed);

    private SSGamePatcher() {
        super();
    }

    /**
     * Throws IllegalStateException when cmsId differs from SSConfig's value. When the ids match,
     * init still does nothing if no activity exists.
     */
    public static final void initPatcher(String cmsId, String appId) {
        if (!Intrinsics.areEqual(cmsId, SSConfig.getCmsId())) {
            throw new IllegalStateException("initPatcher('" + cmsId + "' is different from SSCore.cmsId('" + SSConfig.getCmsId() + "')");
        }

        INSTANCE.initPatcherInternal();
    }

    public static final String getListConfig() {
        ListData currentListData = AppSettings.listData;
        // An object mutated in place keeps its reference, so the stale string is returned. While
        // both values are null, the result is the initial "".
        if (cachedListData == currentListData) {
            return cachedListDataString;
        } else {
            cachedListData = currentListData;
        }
        JSONObject json = cachedListData != null ? cachedListData.json : null;
        cachedListDataString = json != null ? json.toString() : "";
        return cachedListDataString;
    }

    private final CoroutineScope getMainScope() {
        Cocos2dxActivity activity = Cocos2dxActivity.getActivity();
        return activity != null ? LifecycleOwnerKt.getLifecycleScope(activity) : null;
    }

    private final void initPatcherInternal() {
        CoroutineScope mainScope = getMainScope();
        if (mainScope != null) {
            BuildersKt.launch(mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PatcherInitJob());
        }
    }

    public static final void showEvents() {
        INSTANCE.showEventsInternal();
    }

    /**
     * The activity is needed both as the scope owner and as the argument to ShowEventsJob.
     */
    private final void showEventsInternal() {
        Cocos2dxActivity activity = Cocos2dxActivity.getActivity();
        if (activity != null) {
            CoroutineScope mainScope = getMainScope();
            if (mainScope != null) {
                BuildersKt.launch(mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowEventsJob(activity));
            }
        }
    }

    public static final String getPatchFilePath(String url) {
        return new File(AppContext.getApplication().getFilesDir(), PathUtils.fileNameFromUrl(url)).getAbsolutePath();
    }

    /**
     * Returns "" when the file cannot be hashed, whether md5 throws or returns null.
     */
    public static final String calcMD5(String path) {
        Object md5Result;
        try {
            md5Result = CommonUtils.md5(new File(path));
        } catch (Throwable error) {
            md5Result = ResultKt.createFailure(error);
        }
        if (md5Result instanceof Result.Failure) {
            md5Result = null;
        }

        String md5 = (String) md5Result;
        return md5 == null ? "" : md5;
    }

    public static final boolean isPatchFileExist(String url) {
        return new File(AppContext.getApplication().getFilesDir(), PathUtils.fileNameFromUrl(url)).exists();
    }

    public static final String getTextDataFromUrl(String url) {
        // Returns "" when readText yields null.
        String text = CommonUtils.readText(new File(AppContext.getApplication().getFilesDir(), PathUtils.fileNameFromUrl(url)));

        return text == null ? "" : text;
    }

    public static final void setStartWithoutVersionInfo(boolean startable) {
        startableWithoutVersionInfo = startable;
    }
}
