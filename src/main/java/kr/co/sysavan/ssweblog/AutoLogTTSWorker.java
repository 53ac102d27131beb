/*
 * Background job that AutoLogManager enqueues under the "ssweblog.sendtts" tag. When WorkManager
 * runs it, it reports and clears the saved foreground total, and it always returns success.
 */
package kr.co.sysavan.ssweblog;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;
import kotlin.jvm.internal.Intrinsics;


public final class AutoLogTTSWorker extends Worker {
    public AutoLogTTSWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(workerParams, "workerParams");
    }

    @Override
    public final Result doWork() {
        AutoLogManager.logTtsSum();
        return Result.success();
    }
}
