package kr.co.sysavan.sspush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.push.LocalPushReceiveTask;

import kr.co.sysavan.sscore.AppContext;

import m9.c1_2;

import patcher2.PatcherTask;

import r8.j_2;

import xa.g_2;

public final class SSLocalPush extends BroadcastReceiver {

    public static final g_2 localPushFirst = new g_2(PatcherTask.TASK_29);
    public static final g_2 localPushSecond = new g_2(PatcherTask.TASK_28);

    @Override
    public final void onReceive(Context context, final Intent intent) {

        // goAsync keeps the broadcast alive after onReceive returns; the task receives the pending
        // result and must finish it.
        BroadcastReceiver.PendingResult pendingResult = goAsync();
        j_2.f(pendingResult, "goAsync()");
        // The work runs on the app scope, so onReceive returns right away.
        c1_2.S(AppContext.scope, null, new LocalPushReceiveTask(intent, pendingResult, null), 3);
    }
}
