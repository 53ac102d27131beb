package kr.co.sysavan.sspush;

import com.google.firebase.messaging.FirebaseMessaging;

import app.push.ConfigProvider;
import app.push.PushHelper;
import app.push.PushPreferences;
import app.push.PushServerSender;
import app.push.ToggleCallback;
import app.push.TokenRegisterTask;

import java.util.concurrent.TimeUnit;
import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import kr.co.sysavan.sscore.AppContext;
import kr.co.sysavan.sscore.ScheduledCall;
import kr.co.sysavan.sscore.SsLogger;

import r7.i_2;

import support.ConfigLoader;

import v6.e_2;


public final class SSPush_FCM implements ToggleCallback {

    public static final Lazy loggerLazy;

    @Override
    public final void onToggle(boolean force, boolean changed) {
        // A result of 0 means Play services are available, as the warning in onDismiss shows;
        // otherwise nothing is sent.
        if (e_2.d.d(AppContext.getApplication()) == 0) {
            PushServerSender sender = PushServerSender.INSTANCE;
            String token = PushPreferences.getString("fcm_device_token");
            // With no stored token, only a warning is logged and nothing is scheduled.
            if (token.length() == 0) {
                PushHelper.INSTANCE.getLogger().warning("sendToSSPushServer : deviceToken or appid is empty", null);
            } else {
                long appUpdateTime = ((Number) PushPreferences.appUpdateTime.get(0L)).longValue();
                long deviceTokenRefreshTime = ((Number) PushPreferences.deviceTokenRefreshTime.get(0L)).longValue();
                // When autoShow is set or the token changed, registration is scheduled with no
                // hourly throttle.
                if (PushHelper.INSTANCE.getConfig().autoShow || changed) {
                    try {
                        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ScheduledCall(PushServerSender.taskRunner, force ? 1 : 0, Dispatchers.getIO(), 500L, new TokenRegisterTask("fcm", token, force, null)));
                    } catch (InterruptedException e) {
                        throw new IllegalStateException(e);
                    }
                } else {
                    long currentTime = System.currentTimeMillis();
                    long deviceTokenRefreshInterval = TimeUnit.HOURS.toMillis(1L);
                    // Skip re-sending when the token was sent within the last hour
                    if ((force || currentTime - Math.max(appUpdateTime, deviceTokenRefreshTime) < deviceTokenRefreshInterval) && (!force || currentTime - deviceTokenRefreshTime < deviceTokenRefreshInterval)) {
                        return;
                    }
                    try {
                        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ScheduledCall(PushServerSender.taskRunner, force ? 1 : 0, Dispatchers.getIO(), 500L, new TokenRegisterTask("fcm", token, force, null)));
                    } catch (InterruptedException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    @Override // app.push.ToggleCallback
    public final void onDismiss() {
        // Without Play services, only a warning is logged; otherwise a fresh token is requested.
        if (e_2.d.d(AppContext.getApplication()) != 0) {
            ((SsLogger) loggerLazy.getValue()).warning("Google Play Service not available", null);
        } else {
            refreshToken(null);
        }
    }

    /**
     * Synchronized so concurrent refreshes do not interleave. A null or empty argument asks
     * Firebase for the current token and continues in the completion listener; any other value is
     * handled directly.
     */
    public final synchronized void refreshToken(String str) {
        if (str == null || str.length() == 0) {
            i_2 task = new i_2();
            FirebaseMessaging messaging = FirebaseMessaging.c();
            messaging.getClass();
            d0.n_2 tokenRunnable = new d0.n_2(24, messaging, task);
            messaging.f.execute(tokenRunnable);
            task.a.l(new ha.f0_2(15, this));
        } else {
            handleTokenChanged(this, str);
        }
    }

    public static final void handleTokenChanged(SSPush_FCM fcm, String token) {
        // Empty tokens are ignored, so the stored token is never overwritten with nothing.
        if (token == null || token.length() == 0) {
            return;
        }
        // putString reports whether the stored token differed; a changed token bypasses the hourly
        // throttle in onToggle.
        boolean changed = PushPreferences.putString("fcm_device_token", token);
        ((SsLogger) loggerLazy.getValue()).debug("FCM Token: " + token + " (changed: " + changed + ")", null);
        fcm.onToggle(false, changed);
    }

    static {
        // The ConfigLoader is constructed during class initialization, before the logger holder,
        // and the instance is not kept.
        new ConfigLoader(null);
        loggerLazy = LazyKt.lazy(ConfigProvider.CONFIG_LOGGER);
    }
}
