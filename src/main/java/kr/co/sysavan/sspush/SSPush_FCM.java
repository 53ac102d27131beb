/*
 * FCM-backed push client that keeps the device token in PushPreferences and sends it to the push
 * server through TokenRegisterTask. Tokens arrive through refreshToken, either passed in or
 * fetched from Firebase. handleTokenChanged stores each token and calls registerToken, which
 * decides whether to send now or skip. registerToken and requestToken both require Google Play
 * services first.
 */
package kr.co.sysavan.sspush;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import app.push.ConfigProvider;
import app.push.PushClient;
import app.push.PushHelper;
import app.push.PushPreferences;
import app.push.PushServerSender;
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

import support.ConfigLoader;


public final class SSPush_FCM implements PushClient {

    public static final Lazy loggerLazy;

    @Override
    public final void registerToken(boolean force, boolean changed) {
        // Without Play services nothing is sent.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(AppContext.getApplication()) == ConnectionResult.SUCCESS) {
            String token = PushPreferences.getString("fcm_device_token");
            if (token.length() == 0) {
                PushHelper.INSTANCE.getLogger().warning("sendToSSPushServer : deviceToken or appid is empty", null);
            } else {
                // Missing timestamps read as 0, which makes the elapsed time far more than an
                // hour, so a first run never hits the early return in the throttle branch.
                long appUpdateTime = PushPreferences.appUpdateTime.get(0L);
                long deviceTokenRefreshTime = PushPreferences.deviceTokenRefreshTime.get(0L);
                // With autoShow in the config or a changed token, the send is unconditional, and
                // force still sets the value handed to ScheduledCall.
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

    @Override // app.push.PushClient
    public final void requestToken() {
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(AppContext.getApplication()) != ConnectionResult.SUCCESS) {
            ((SsLogger) loggerLazy.getValue()).warning("Google Play Service not available", null);
        } else {
            refreshToken(null);
        }
    }

    /**
     * A null or empty token starts an asynchronous fetch on FirebaseMessaging's token executor and
     * returns before the token is known, with this client handed to the completion listener.
     */
    public final synchronized void refreshToken(String token) {
        if (token == null || token.length() == 0) {
            TaskCompletionSource<String> task = new TaskCompletionSource<>();
            FirebaseMessaging messaging = FirebaseMessaging.getInstance();
            messaging.tokenExecutor.execute(new d0.n_2(24, messaging, task));
            task.getTask().addOnCompleteListener(new ha.f0_2(15, this));
        } else {
            handleTokenChanged(this, token);
        }
    }

    /**
     * The method is static and takes the client as a parameter, and an empty token is ignored
     * rather than stored.
     */
    public static final void handleTokenChanged(SSPush_FCM fcm, String token) {
        if (token == null || token.length() == 0) {
            return;
        }
        // putString reports whether the stored token differed; a changed token bypasses the hourly
        // throttle in registerToken.
        boolean changed = PushPreferences.putString("fcm_device_token", token);
        ((SsLogger) loggerLazy.getValue()).debug("FCM Token: " + token + " (changed: " + changed + ")", null);
        // force is false here, so resending an unchanged token falls under the hourly throttle
        // unless autoShow is set.
        fcm.registerToken(false, changed);
    }

    static {
        new ConfigLoader(null);
        loggerLazy = LazyKt.lazy(ConfigProvider.PUSH_CLIENT_LOGGER);
    }
}
