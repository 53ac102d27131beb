// The SDK's default-network callback: feeds NetworkState.connectedState.
package kr.co.sysavan.sscore;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class DefaultNetworkCallback extends ConnectivityManager.NetworkCallback {
    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        // The flag, which tells whether the new capabilities pass NetworkState's checks, is handed
        // to updateRunner with zero delay.
        DelayedTaskRunner.launchDelayed(NetworkState.updateRunner, 0L,
                new SetNetworkEnabledAction(NetworkState.hasRequiredCapabilities(capabilities), null));
    }

    @Override
    public void onLost(Network network) {
        // Losing the default network always reports disabled.
        DelayedTaskRunner.launchDelayed(NetworkState.updateRunner, 0L, new SetNetworkEnabledAction(false, null));
    }
}
