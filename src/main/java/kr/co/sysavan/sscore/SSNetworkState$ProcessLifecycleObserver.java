package kr.co.sysavan.sscore;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Process-wide observer. onStart starts listening for connectivity changes and onStop stops it. onCreate launches
 * LifecycleAwaitWork in a scope derived from the owner.
 */
final class SSNetworkState$ProcessLifecycleObserver implements DefaultLifecycleObserver {

    public static final SSNetworkState$ProcessLifecycleObserver INSTANCE = new SSNetworkState$ProcessLifecycleObserver();

    private SSNetworkState$ProcessLifecycleObserver() {
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LifecycleAwaitWork(owner));
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    // Starts listening for connectivity changes.
    @Override
    public final void onStart(LifecycleOwner owner) {
        // registerDefaultNetworkCallback needs API 24. Older levels fall back to the
        // CONNECTIVITY_CHANGE broadcast receiver.
        if (NetworkState.supportsDefaultCallback) {
            // A new callback replaces the stored one on every start, and onStop unregisters only the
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
        AppContext.getApplication().registerReceiver(NetworkState.networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    // Stops listening for connectivity changes.
    @Override
    public final void onStop(LifecycleOwner owner) {
        // supportsDefaultCallback is final, so this always takes the same branch as onStart.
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
        // Android throws IllegalArgumentException if this receiver was not registered by onStart first.
        AppContext.getApplication().unregisterReceiver(NetworkState.networkReceiver);
    }
}
