package kr.co.sysavan.sscore;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


/**
 * Process-wide observer. f starts listening for connectivity changes and e stops it. c launches
 * LifecycleAwaitWork in a scope derived from the owner.
 */
final class SSNetworkState$ProcessLifecycleObserver implements androidx.lifecycle.f_2 {

    public static final SSNetworkState$ProcessLifecycleObserver INSTANCE = new SSNetworkState$ProcessLifecycleObserver();

    private SSNetworkState$ProcessLifecycleObserver() {
    }

    @Override
    public final void a(androidx.lifecycle.z_2 owner) {
    }

    @Override
    public final void b(androidx.lifecycle.z_2 owner) {
    }

    @Override
    public final void c(androidx.lifecycle.z_2 owner) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LifecycleAwaitWork(owner, null));
    }

    @Override
    public final void g(androidx.lifecycle.z_2 owner) {
    }

    // Starts listening for connectivity changes.
    @Override
    public final void f(androidx.lifecycle.z_2 owner) {
        // registerDefaultNetworkCallback needs API 24. Older levels fall back to the
        // CONNECTIVITY_CHANGE broadcast receiver.
        if (NetworkState.supportsDefaultCallback) {
            // A new callback replaces the stored one on every start, and e unregisters only the
            // stored one; the process lifecycle alternates starts and stops.
            NetworkState.networkCallback = new DefaultNetworkCallback();
            ConnectivityManager connectivityManager = NetworkState.getConnectivityManager();
            DefaultNetworkCallback networkCallback = NetworkState.networkCallback;
            if (networkCallback != null) {
                connectivityManager.registerDefaultNetworkCallback(networkCallback);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("networkConnectedChecker");
                throw null;
            }
        }
        AppContext.getApplication().registerReceiver(NetworkState.networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    // Stops listening for connectivity changes.
    @Override
    public final void e(androidx.lifecycle.z_2 owner) {
        // supportsDefaultCallback is final, so this always takes the same branch as f.
        if (NetworkState.supportsDefaultCallback) {
            ConnectivityManager connectivityManager = NetworkState.getConnectivityManager();
            DefaultNetworkCallback networkCallback = NetworkState.networkCallback;
            if (networkCallback != null) {
                connectivityManager.unregisterNetworkCallback(networkCallback);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("networkConnectedChecker");
                throw null;
            }
        }
        // Android throws IllegalArgumentException if this receiver was not registered by f first.
        AppContext.getApplication().unregisterReceiver(NetworkState.networkReceiver);
    }
}
