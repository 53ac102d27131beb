/*
 * Bridges push-notification calls from the game to the app's push components. Enabling and
 * disabling push sets the shared PushSettings.pushEnabled value, badge counts go to PushHelper,
 * and first-time service registration runs RegisterServiceTask as a coroutine in the lifecycle
 * scope of the current Cocos2dxActivity.
 */
package kr.co.sysavan;

import app.push.PushHelper;
import push.PushSettings;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.cocos2dx.lib.Cocos2dxActivity;

import tasks.RegisterServiceTask;

public final class SSGamePush {

    public final static SSGamePush INSTANCE = new SSGamePush();

    private SSGamePush() {
    }

    public static void registerServiceAtFirstTime() {
        // Resolves to null when no Cocos2dxActivity is available, in which case registration is
        // skipped.
        LifecycleCoroutineScope mainScope = INSTANCE.getMainScope();
        if (null != mainScope) {
            // The coroutine is tied to the activity lifecycle, so it is cancelled if that activity
            // is destroyed.
            BuildersKt.launch(mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegisterServiceTask(null));
        }
    }

    public static void registerPush() {
        PushSettings.pushEnabled.setValue(Boolean.TRUE);
    }

    public static void unregisterPush() {
        PushSettings.pushEnabled.setValue(Boolean.FALSE);
    }

    public static void setBadgeCnt(int count) {
        PushHelper.updateBadgeCount(count);
    }

    private LifecycleCoroutineScope getMainScope() {

        Cocos2dxActivity activity = Cocos2dxActivity.getActivity();
        // Falls back to null rather than a global scope, so callers must handle the
        // missing-activity case.
        return null != activity ? LifecycleOwnerKt.getLifecycleScope(activity) : null;
    }
}
