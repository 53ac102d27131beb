package kr.co.sysavan.ssweblog;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import g2.i_2;
import g2.q_2;

import r8.j_2;

/**
 * Background job reserved by accumulateTtsTime to send the saved total.
 */
public final class AutoLogTTSWorker extends CoroutineWorker {
    public AutoLogTTSWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
        j_2.g(appContext, "appContext");
        j_2.g(workerParams, "workerParams");
    }

    @Override
    public final q_2 a() {
        AutoLogManager.INSTANCE.getClass();
        AutoLogManager.logTtsSum();
        // The same result is returned whether or not anything was sent.
        return new q_2(i_2.c);
    }
}
