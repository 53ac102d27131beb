/*
 * Process-wide connectivity state. From API 24 (N), isConnected reads connectedState, a
 * MutableStateFlow that starts false and is written by SetNetworkEnabledAction. Below N,
 * isConnected queries the active NetworkInfo from ConnectivityManager on every call.
 * networkCallback is created on process start and used for registering and unregistering. The
 * ConnectivityManager, logger and update runner are shared by the rest of the package.
 * hasRequiredCapabilities decides whether a network's capabilities count as usable.
 */
package kr.co.sysavan.sscore;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class NetworkState {
    /**
     * Null until the first process start; each start replaces it with a new callback, and each
     * stop unregisters the current one.
     */
    public static DefaultNetworkCallback networkCallback;
    public static final RunOnceGuard initGuard = new RunOnceGuard();
    public static final Lazy logger;
    public static final boolean supportsDefaultCallback;
    public static final Lazy connectivityManager;
    public static final DelayedTaskRunner updateRunner;
    public static final MutableStateFlow<Object> connectedState;
    public static final StateFlow<Object> connectedFlow;
    public static final ConnectivityChangeReceiver networkReceiver;

    static {
        logger = LazyKt.lazy(CoreInitializers.NETWORK_STATE_LOGGER);
        // Fixed at class load; it picks the default-network callback path on N and later and the
        // connectivity broadcast path below it.
        supportsDefaultCallback = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
        connectivityManager = LazyKt.lazy(CoreInitializers.CONNECTIVITY_MANAGER);
        // Work submitted through this runner runs on the IO dispatcher.
        updateRunner = new DelayedTaskRunner(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));
        // Starting at false means isConnected reports disconnected on N and later until the first
        // update arrives.
        connectedState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        connectedFlow = FlowKt.asStateFlow(connectedState);
        networkReceiver = new ConnectivityChangeReceiver();
    }

    public static final SsLogger getLogger() {
        return (SsLogger) logger.getValue();
    }

    public static ConnectivityManager getConnectivityManager() {
        return (ConnectivityManager) connectivityManager.getValue();
    }

    // Requires INTERNET, plus VALIDATED and NOT_SUSPENDED on API levels that have them.
    public static boolean hasRequiredCapabilities(NetworkCapabilities networkCapabilities) {
        // INTERNET is always required. VALIDATED and NOT_SUSPENDED are added only on API levels that
        // define them.
        ArrayList required = CollectionsKt.arrayListOf(new Integer[]{NetworkCapabilities.NET_CAPABILITY_INTERNET});
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            required.add(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            required.add(NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED);
        }
        // INTERNET is always added, so the list is never empty here and the loop decides the
        // result.
        if (required.isEmpty()) {
            return true;
        }
        Iterator it = required.iterator();
        while (it.hasNext()) {
            // Any missing capability returns false. For example, on API 28 or later a network with
            // INTERNET and VALIDATED that is suspended fails.
            if (!networkCapabilities.hasCapability(((Number) it.next()).intValue())) {
                return false;
            }
        }
        return true;
    }

    public static final boolean isConnected() {
        return !supportsDefaultCallback ? isActiveNetworkConnected() : ((Boolean) connectedState.getValue()).booleanValue();
    }

    public static boolean isActiveNetworkConnected() {
        NetworkInfo activeNetworkInfo = getConnectivityManager().getActiveNetworkInfo();
        // A network that is only connecting counts as connected; no active network gives false.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
}
