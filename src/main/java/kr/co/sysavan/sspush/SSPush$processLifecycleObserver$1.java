package kr.co.sysavan.sspush;

import androidx.lifecycle.f_2;
import androidx.lifecycle.z_2;

import app.push.ConfigProvider;
import app.push.PushHelper;

import kr.co.sysavan.sscore.RunOnceGuard;

public final class SSPush$processLifecycleObserver$1 implements f_2 {
    public final RunOnceGuard logger = new RunOnceGuard(6);

    @Override // androidx.lifecycle.f_2
    public final void e(z_2 owner) {
    }

    @Override // androidx.lifecycle.f_2
    public final void a(z_2 owner) {
    }

    @Override // androidx.lifecycle.f_2
    public final void c(z_2 owner) {
    }

    /**
     * On this event the push client is toggled with force on and changed off.
     */
    @Override // androidx.lifecycle.f_2
    public final void f(z_2 owner) {
        this.logger.runOnce(ConfigProvider.DISMISS_CALLBACK);
        PushHelper pushHelper = PushHelper.INSTANCE;
        // Any failure is only logged, so an exception never escapes into lifecycle dispatch.
        try {
            PushHelper.createPushClient().onToggle(true, false);
        } catch (Exception e) {
            PushHelper.getLogger().error("", e);
        }
    }

    @Override // androidx.lifecycle.f_2
    public final void b(z_2 owner) {
    }

    @Override // androidx.lifecycle.f_2
    public final void g(z_2 owner) {
    }
}
