/*
 * Downloads remote content files into one local folder, with each file keyed by a flattened form
 * of its URL path. download first checks whether a previously saved file still matches its
 * recorded length and MD5. If it does not, download cancels any job under the same key, launches a
 * DownloadJob on an IO coroutine scope and records that Job in mapJobs, so cancelDownload and
 * cancelAllDownloads can stop it. Outcomes reach the game as SSGameDownloadStateTask objects on
 * SharedGLQueue. File lengths and MD5 values live in lazily created preferences, keyed by the
 * file's absolute path and by "md5:" plus that path.
 */
package kr.co.sysavan;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import common.CommonUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.text.StringsKt;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import gametasks.DownloadJob;

import okhttp3.OkHttpClient;

import kr.co.sysavan.sscore.AppContext;
import kr.co.sysavan.sscore.NetworkState;
import kr.co.sysavan.sscore.SsLogger;
import kr.co.sysavan.ssgamelib.SharedGLQueue;

import logging.LoggerTags;

import patcher2.PatcherTask;

import support.LoggerHolder;

public final class SSGameContentProxy {

    public enum DownloadState {
        DownloadStateNone,
        DownloadStateDownloading,
        DownloadStateFinished,
        DownloadStateAlreadyFinished,
        DownloadStateCanceled,
        DownloadStateError,
        DownloadStateFinishedButInvalidChecksum;

        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return entries;
        }
    }
    /**
     * Written here only by setHandlerCallbackFrequency; it has no bounds check.
     */
    static int callbackFrequency = 100;
    final static SsLogger logger = LoggerHolder.createLogger(LoggerTags.CONTENT_PROXY);
    /**
     * Maps each URL key to its running job. Every access in this class synchronizes on the map
     * itself, because LinkedHashMap is not thread-safe on its own.
     */
    public static final Map<String, Job> mapJobs = new LinkedHashMap();
    final static OkHttpClient httpClient = AppContext.getHttpClient();

    public final native void onSSGameContentProxyDownloadState(String id, long downloadedBytes, long totalBytes, int state);

    final void notifyState(String url, long downloadedBytes, long totalBytes, DownloadState state) {
        SharedGLQueue.INSTANCE.enqueue(new SSGameDownloadStateTask(url, downloadedBytes, totalBytes, state));
    }

    public static final SSGameContentProxy INSTANCE = new SSGameContentProxy();
    /**
     * The root Job has no parent and runs work on the IO dispatcher. Cancelling downloads cancels
     * only the mapped jobs, never this scope.
     */
    private static final CoroutineScope ioScope = CoroutineScopeKt.CoroutineScope(
            JobKt.Job(null).plus(Dispatchers.getIO())
    );
    private static final Lazy prefsDelegate = LazyKt.lazy(PatcherTask.DOWNLOAD_TASK_PREFERENCES);

    final SharedPreferences getPrefs() {
        return (SharedPreferences) prefsDelegate.getValue();
    }

    private SSGameContentProxy() {
        super();
    }

    /**
     * Returns true in all three branches, so callers learn the outcome only through notifyState.
     * When offline, it reports DownloadStateError and launches nothing.
     */
    public static final boolean download(String url, String checksum, boolean allowPeerToDownload) {
        SSGameContentProxy oInstance = INSTANCE;
        String keyFromUrl = oInstance.makeKeyFromUrl(url);
        File fileFromUrl = oInstance.getFileFromUrl(url);

        if (NetworkState.isConnected()) {
            if (!oInstance.checkPrevDownloadedFile(url, checksum)) {
                // Cancelling first means two jobs never write the same key's file at once, and put
                // then replaces the stale entry.
                cancelDownload(url);
                synchronized (mapJobs) {
                    mapJobs.put(keyFromUrl, BuildersKt.launch(ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DownloadJob(url, checksum, fileFromUrl, allowPeerToDownload, keyFromUrl)));
                }
                return true;
            }

            // Passing 1 of 1 bytes reports full progress without reading the file's real size.
            oInstance.notifyState(url, 1, 1, DownloadState.DownloadStateAlreadyFinished);
            return true;
        } else {
            oInstance.notifyState(url, 1, 1, DownloadState.DownloadStateError);
            return true;
        }
    }

    /**
     * Always returns false, whether or not a job existed for the key.
     */
    public static final boolean cancelDownload(String url) {
        String keyFromUrl = INSTANCE.makeKeyFromUrl(url);
        synchronized (mapJobs) {
            Job job = mapJobs.get(keyFromUrl);
            if (job != null) {
                job.cancel(null);
            }
            mapJobs.remove(keyFromUrl);
        }
        return false;
    }

    public static final boolean cancelAllDownloads() {
        synchronized (mapJobs) {
            for (Job job : mapJobs.values()) {
                job.cancel(null);
            }
            mapJobs.clear();
        }
        return false;
    }

    /**
     * Returns true only when three conditions hold: the file exists, its length equals the stored
     * length, and targetMd5 is blank or equals the cached MD5. A missing length entry defaults to
     * -1, so the check fails.
     */
    private final boolean checkPrevDownloadedFile(String url, String targetMd5) {
        File fileFromUrl = getFileFromUrl(url);
        if (!fileFromUrl.exists()) {
            return false;
        }

        if (fileFromUrl.length() != getPrefs().getLong(fileFromUrl.getAbsolutePath(), -1L)) {
            return false;
        }

        String keyMd5 = "md5:" + fileFromUrl.getAbsolutePath();
        // The MD5 is computed once and cached; a null digest is cached as "", which will not match
        // a non-blank target.
        if (!getPrefs().contains(keyMd5)) {
            SharedPreferences.Editor edit = getPrefs().edit();
            String md5 = CommonUtils.md5(fileFromUrl);
            if (md5 == null) {
                md5 = "";
            }

            edit.putString(keyMd5, md5);
            edit.apply();
        }

        String storedMd5 = getPrefs().getString(keyMd5, "");
        // Blank targetMd5 accepts any file whose length matched. Otherwise the comparison is
        // case-sensitive, since ignoreCase is false.
        if (StringsKt.isBlank(targetMd5) || StringsKt.equals(targetMd5, storedMd5, false)) {
            return true;
        }

        // On mismatch, the file and both preference entries are removed, so the next download
        // starts from nothing.
        fileFromUrl.delete();
        SharedPreferences.Editor edit = getPrefs().edit();
        edit.remove(keyMd5);
        edit.remove(fileFromUrl.getAbsolutePath());
        edit.apply();
        return false;
    }

    private final String makeKeyFromUrl(String url) {
        return convertUrlToLocalPath(url);
    }

    private final File getFileFromUrl(String url) {
        return new File(getFilePathFromUrl(url));
    }

    public static final String getFilePathFromUrl(String url) {
        SSGameContentProxy oInstance = INSTANCE;
        return StringsKt.replace(oInstance.makeRootPath() + "/" + oInstance.convertUrlToLocalPath(url), "//", "/", false);
    }

    /**
     * Prefers the app's external Downloads directory, falls back to the internal files directory,
     * and returns "" if both are null.
     */
    private final String makeRootPath() {
        File externalFilesDir = AppContext.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (externalFilesDir == null) {
            externalFilesDir = AppContext.getApplication().getFilesDir();
        }
        String absolutePath = externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null;
        return absolutePath == null ? "" : absolutePath;
    }

    /**
     * Host and query are ignored, and slashes become underscores, so "/a/b_c" and "/a_b/c" share
     * one key and one file. A URL without a path yields "".
     */
    private final String convertUrlToLocalPath(String url) {
        String path = Uri.parse(url).getPath();
        String pathReplaced = path != null ? StringsKt.trimStart(path, '/') : null;
        if (pathReplaced == null) {
            return "";
        } else {
            return StringsKt.replace(pathReplaced, "/", "_", false);
        }
    }

    public static final int getContentSize(String url) {
        File fileFromUrl = INSTANCE.getFileFromUrl(url);
        // Lengths above Integer.MAX_VALUE wrap when cast to int; a missing file or a directory
        // gives 0.
        return (fileFromUrl.isFile() && fileFromUrl.exists()) ? (int) fileFromUrl.length() : 0;
    }

    public static final int getDonwloadedSize(String url) {
        File fileFromUrl = INSTANCE.getFileFromUrl(url);
        Object downloadedSize;
        try {
            // A missing file has length 0; any thrown error also ends as 0 below.
            downloadedSize = Integer.valueOf((int) fileFromUrl.length());
        } catch (Throwable e) {
            downloadedSize = ResultKt.createFailure(e);
        }
        if (downloadedSize instanceof Result.Failure) {
            downloadedSize = 0;
        }
        return ((Number) downloadedSize).intValue();
    }

    public static final boolean deleteFile(String url) {
        return INSTANCE.getFileFromUrl(url).delete();
    }

    public static final long getFreeSpace() {
        return new File(INSTANCE.makeRootPath()).getUsableSpace();
    }

    public static final boolean checkFreeSpace(long requiredSize) {
        // True only when free space strictly exceeds requiredSize, so equal amounts give false.
        return getFreeSpace() - requiredSize > 0;
    }

    public static final void setHandlerCallbackFrequency(int frequency) {
        callbackFrequency = frequency;
    }

    /**
     * Returns COROUTINE_SUSPENDED so the caller can suspend and resume later. Otherwise the
     * download has completed and Unit is returned.
     */
    public final Object downloadAsync(String url, String checksum, File file, boolean allowPeerToDownload, Continuation<? super Unit> continuation) {
        // Runs a GameContentDownloader on the IO dispatcher and passes back COROUTINE_SUSPENDED
        // untouched.
        Object result = BuildersKt.withContext(Dispatchers.getIO(), (scope, cont) -> new GameContentDownloader(url, checksum, file, allowPeerToDownload).invoke(scope, cont), continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
