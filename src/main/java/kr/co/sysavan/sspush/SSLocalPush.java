/*
 * Broadcast receiver for scheduled local pushes, plus static helpers for them. Each push is keyed
 * by an int reqCode, which serves as both the PendingIntent request code and the intent action,
 * and its record is stored in shared preferences under the same number as a string. onReceive
 * passes each delivered broadcast to LocalPushReceiveTask on the app coroutine scope.
 */
package kr.co.sysavan.sspush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.os.Build;

import app.push.LocalPushReceiveTask;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kr.co.sysavan.sscore.AppContext;
import kr.co.sysavan.sscore.SsLogger;

import patcher2.PatcherTask;



public final class SSLocalPush extends BroadcastReceiver {

    public static final Lazy preferencesLazy = LazyKt.lazy(PatcherTask.LOCAL_PUSH_PREFERENCES);
    public static final Lazy loggerLazy = LazyKt.lazy(PatcherTask.DEFAULT_LOGGER);
    /**
     * Reading the value here forces loggerLazy as soon as the class loads, so the lazy wrapper
     * gives the logger no deferral.
     */
    public static final SsLogger logger = (SsLogger) loggerLazy.getValue();

    /** The local-push store (localpushdb): reqCode string to LocalPushInfo JSON. */
    public static SharedPreferences getSharedPreferences() {
        return (SharedPreferences) preferencesLazy.getValue();
    }

    /** Cancels the alarm that addLocalPush set for reqCode (same component, action and flags) and forgets it. */
    public static void removeLocalPush(int reqCode) {
        Context context = AppContext.getApplication();
        Intent intent = new Intent(context, SSLocalPush.class).setAction(String.valueOf(reqCode));
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, reqCode, intent, flags);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(pendingIntent);
        // Cancelling the PendingIntent as well as the alarm means a later getBroadcast with this
        // key no longer returns the old token.
        pendingIntent.cancel();
        getSharedPreferences().edit().remove(String.valueOf(reqCode)).apply();
    }

    @Override
    public final void onReceive(Context context, final Intent intent) {

        // goAsync keeps the broadcast alive after onReceive returns. The pending result is handed
        // to the task, which is left to finish it.
        BroadcastReceiver.PendingResult pendingResult = goAsync();
        Intrinsics.checkNotNullExpressionValue(pendingResult, "goAsync()");
        BuildersKt.launch(AppContext.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LocalPushReceiveTask(intent, pendingResult, null));
    }
}
