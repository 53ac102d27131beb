/*
 * Lifecycle observer that acts only on the start event, and every other callback is empty. On each
 * start it passes ConfigProvider.REQUEST_TOKEN to this observer's own RunOnceGuard, then asks the
 * client from PushHelper.createPushClient to register the token.
 */
package kr.co.sysavan.sspush;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.push.ConfigProvider;
import app.push.PushHelper;

import kr.co.sysavan.sscore.RunOnceGuard;

public final class SSPush$processLifecycleObserver$1 implements DefaultLifecycleObserver {
    public final RunOnceGuard tokenRequestOnce = new RunOnceGuard();

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStop(LifecycleOwner owner) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onResume(LifecycleOwner owner) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onCreate(LifecycleOwner owner) {
    }

    /**
     * On this event the push client registers its token with force on and changed off.
     */
    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStart(LifecycleOwner owner) {
        this.tokenRequestOnce.runOnce(ConfigProvider.REQUEST_TOKEN);
        try {
            PushHelper.createPushClient().registerToken(true, false);
        } catch (Exception e) {
            // Any exception from creating the client or registering the token is logged with an
            // empty message and swallowed, so it never propagates out of the lifecycle callback.
            PushHelper.getLogger().error("", e);
        }
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onDestroy(LifecycleOwner owner) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onPause(LifecycleOwner owner) {
    }
}
