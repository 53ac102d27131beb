/*
 * Runs one SSGameContentProxy.downloadAsync call as a coroutine body. When the download ends, it
 * removes this job's entry from SSGameContentProxy.mapJobs, whether the call returns at once,
 * suspends and resumes later, or throws. The entry is removed only while key still maps to this
 * job, so a newer job registered under the same key stays.
 */
package gametasks;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import kr.co.sysavan.SSGameContentProxy;

/**
 * One download launched by SSGameContentProxy.download (a suspend block). When it ends it leaves
 * mapJobs, unless a newer job has taken its key.
 */
public final class DownloadJob implements Function2<Object, Object, Object> {
    private final String url;
    private final String md5;
    private final File file;
    private final boolean md5Check;
    private final String key;

    public DownloadJob(String url, String md5, File file, boolean md5Check, String key) {
        this.url = url;
        this.md5 = md5;
        this.file = file;
        this.md5Check = md5Check;
        this.key = key;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        Job self = ((CoroutineScope) scope).getCoroutineContext().get(Job.Key);
        @SuppressWarnings("unchecked")
        Continuation<Object> outer = (Continuation<Object>) completion;
        // Wraps the caller's continuation so the map cleanup runs before a suspended download's
        // result, success or failure, is passed on.
        Continuation<Object> whenDone = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return outer.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                leaveMap(self);
                outer.resumeWith(result);
            }
        };
        Object result;
        try {
            result = SSGameContentProxy.INSTANCE.downloadAsync(url, md5, file, md5Check, whenDone);
        } catch (RuntimeException | Error e) {
            // A synchronous throw never reaches whenDone, so the cleanup must happen here before
            // rethrowing.
            leaveMap(self);
            throw e;
        }
        // A result returned without suspending does not go through whenDone, so the cleanup
        // happens here. When the call suspends, whenDone cleans up later.
        if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            leaveMap(self);
        }
        return result;
    }

    private void leaveMap(Job self) {
        // Holding the map's lock makes the check and the remove one step with respect to other
        // code that locks the map.
        synchronized (SSGameContentProxy.mapJobs) {
            if (SSGameContentProxy.mapJobs.get(key) == self) {
                SSGameContentProxy.mapJobs.remove(key);
            }
        }
    }
}
