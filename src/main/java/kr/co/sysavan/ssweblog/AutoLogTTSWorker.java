package kr.co.sysavan.ssweblog;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import r8.j_2;

/**
 * Background job reserved by accumulateTtsTime to send the saved total.
 */
public final class AutoLogTTSWorker extends Worker {
    public AutoLogTTSWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
        j_2.g(appContext, "appContext");
        j_2.g(workerParams, "workerParams");
    }

    @Override
    public final Result doWork() {
        AutoLogManager.INSTANCE.getClass();
        AutoLogManager.logTtsSum();
        // The same result is returned whether or not anything was sent.
        return Result.success();
    }
}
