/*
 * Static helpers the game calls for device, network, time and support-email data. Time values use
 * a shared "yyyyMMddHHmmss" format so strings built by one helper can be parsed by another.
 * Network state is reported both as text for the support email and as the ordinal of
 * SSGameNetworkState for the game. deviceInfoForEmail gathers app name, version, store, device, OS
 * and network details, and sendCSEmail appends that block to the message before opening a mail
 * chooser from the current activity.
 */
package kr.co.sysavan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import kotlin.Result;
import kotlin.ResultKt;

import base.ContextUtils;

import net.NetworkTypes;

import kr.co.sysavan.sscore.ActivityTracker;
import kr.co.sysavan.sscore.AppContext;
import kr.co.sysavan.sscore.DisplayUtils;
import kr.co.sysavan.sscore.NetworkState;
import kr.co.sysavan.sscore.SSConfig;
import kr.co.sysavan.sscore.StoreLauncher;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;

import tasks.UniqueDeviceIdTask;

@SuppressLint("StaticFieldLeak")
public final class SSGameUtils {

    public static final SSGameUtils INSTANCE = new SSGameUtils();
    /**
     * Locale.ROOT keeps digits and parsing independent of the device language; the fourteen-digit
     * form is shared by the parse and format helpers below.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT);

    private SSGameUtils() {
    }

    public static String appNameForEmail() {
        Object label;
        try {
            Context context = AppContext.getApplication();
            int labelRes = context.getApplicationInfo().labelRes;
            label = context.getString(labelRes);
        } catch (Throwable e) {
            // The failure is wrapped rather than rethrown, so the return below can choose the
            // fallback name.
            label = ResultKt.createFailure(e);
        }

        // Falls back to a fixed name when the app label can't be read.
        return (String) (label instanceof Result.Failure ? "Sample C/S" : label);
    }

    public static String convertTimeFrom1970Time(double time) {
        // Seconds are scaled to milliseconds and truncated; for example, 1.5 becomes 1500 ms. This
        // uses a fresh format in the default locale, not the shared one.
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date((long) (time * 1000)));
    }

    public static String deviceInfoForEmail() {
        String networkState;
        if (!NetworkState.isConnected()) {
            networkState = "NoNetwork";
        } else {
            // Connected but not on a mobile network is reported as "Wifi", whatever the actual
            // transport.
            boolean isMobile = (NetworkState.isConnected() && NetworkTypes.isMobile(NetworkState.getConnectivityManager()));
            if (isMobile) {
                networkState = "3G/LTE";
            } else {
                networkState = "Wifi";
            }
        }

        String info = String.format("\n            AppName: %s\n            Version: %s\n            Store: ", appNameForEmail(), getAppVersion()) + StoreLauncher.currentMarket().name + "\n            Device: " + getDevice() + "\n            OS: " + "Android" + "\n            OS Version: " + getOSVersion() + "\n            Country: " + Locale.getDefault().getCountry().toUpperCase(Locale.ROOT) + "\n            NetworkState: " + networkState + "\n            AvailableStorage: " + SSGameContentProxy.getFreeSpace() + "\n            ";
        // trimIndent removes the common leading spaces and the first and last blank lines, leaving
        // one "Key: value" entry per line.
        return StringsKt.trimIndent(info);
    }

    public static String getAppVersion() {
        return ContextUtils.getPackageInfo(AppContext.getApplication()).versionName;
    }

    public static String getCountryCode() {
        return Locale.getDefault().getCountry();
    }

    public static String getDevice() {
        return Build.DEVICE;
    }

    /**
     * Both strings must match the fourteen-digit pattern. For example, when to is one minute
     * thirty seconds after from, the result is 90. It is negative if to is earlier, and 0 if
     * either string fails to parse.
     */
    public static int getElapsedTimeInSec(String from, String to) {
        int ret = 0;
        try {
            long fromTime = dateFormat.parse(from).getTime();
            long toTime = dateFormat.parse(to).getTime();
            ret = (int) ((toTime - fromTime) / 1000);
        } catch (ParseException e) {

        }
        return ret;
    }

    public static boolean getIsTVMode() {
        return DisplayUtils.isTvMode();
    }

    public static String getLocalTimeWithDelta(int deltaSec) {
        long now = System.currentTimeMillis();
        // The cast to long comes before multiplying, so large deltas do not overflow int; a delta
        // of 3600 gives the time one hour from now.
        return dateFormat.format(new Date(now + (long) deltaSec * 1000));
    }

    public static int getNetworkState() {
        int ret;
        if (!NetworkState.isConnected()) {
            // No connection is reported as Airplane; SSGameNetworkStateNone is never returned
            // here.
            ret = SSGameNetworkState.SSGameNetworkStateAirplane.ordinal();
        } else {
            boolean isMobile = (NetworkState.isConnected() && NetworkTypes.isMobile(NetworkState.getConnectivityManager()));
            if (isMobile) {
                ret = SSGameNetworkState.SSGameNetworkState3G.ordinal();
            } else {
                ret = SSGameNetworkState.SSGameNetworkStateWifi.ordinal();
            }
        }

        return ret;
    }

    public static String getOSVersion() {
        return Build.VERSION.RELEASE.toString();
    }

    public static String getTimeWithDelta(String time, int deltaSec) {
        String result;
        try {
            long localTime = dateFormat.parse(time).getTime();
            // Returns "" instead of throwing when time does not match the shared pattern.
            result = dateFormat.format(new Date(localTime + (long) deltaSec * 1000));

        } catch (ParseException e) {
            result = "";
        }
        return result;
    }

    public static int getTimeZoneOffsetInSec() {
        // getRawOffset ignores daylight saving; an offset of +9 hours gives 32400.
        return TimeZone.getDefault().getRawOffset() / 1000;
    }

    public static String getUniqueDeviceId() {
        String ret;
        try {
            // runBlocking holds the calling thread until UniqueDeviceIdTask completes.
            ret = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new UniqueDeviceIdTask());
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }

        return ret;
    }

    public static void openWebPage(String url) {
        // A null url is ignored.
        if (null != url) {
            Uri uri = Uri.parse(url);
            ContextUtils.openUri(uri, null, false, 7);
        }
    }

    public static boolean sendCSEmail(String to, String subject, String text, boolean includeDeviceInfo) {
        boolean ret = false;

        // Empty recipient and subject fall back to a support address and to the app name.
        if (to.length() == 0) {
            to = "cs@support.example";
        }

        if (subject.length() == 0) {
            subject = appNameForEmail();
        }

        if (includeDeviceInfo) {
            if (text.length() == 0) {
                // A separator line precedes the device block so it stays apart from the user's
                // text.
                text = String.format("\n--------\n%s", deviceInfoForEmail());
            } else {
                text = String.format("%s\n\n--------\n%s", text, deviceInfoForEmail());
            }
        }

        try {
            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("message/rfc822");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, text);

            Activity activity = ActivityTracker.getCurrentActivity();
            if (null != activity) {
                activity.startActivity(intent);
            }
            // ret is true even when no activity is tracked; only an exception while building or
            // starting the intent gives false.
            ret = true;
        } catch (final Exception e) {
            ret = false;
        }
        return ret;
    }

    public static void terminateApp() {
        SSConfig.finishApp$default(null, true, 1);
    }

    public static double timeFrom1970() {
        // Gives fractional seconds with millisecond resolution, the same unit
        // convertTimeFrom1970Time expects.
        return System.currentTimeMillis() / 1000.0;
    }

    /**
     * getNetworkState returns these ordinals, so reordering the constants changes the numbers the
     * game receives.
     */
    public enum SSGameNetworkState {
        SSGameNetworkStateNone,
        SSGameNetworkStateAirplane,
        SSGameNetworkStateWifi,
        SSGameNetworkState3G
    }
}
