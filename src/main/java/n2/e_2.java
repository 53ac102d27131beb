// The SDK's default-network callback under its shrunk name: feeds NetworkState.connectedState.
package n2;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import kr.co.sysavan.sscore.DelayedTaskRunner;
import kr.co.sysavan.sscore.NetworkState;
import kr.co.sysavan.sscore.SetNetworkEnabledAction;

public final class e_2 extends ConnectivityManager.NetworkCallback {
    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        DelayedTaskRunner.launchDelayed(NetworkState.scope, 0L,
                new SetNetworkEnabledAction(NetworkState.hasRequiredCapabilities(capabilities), null));
    }

    @Override
    public void onLost(Network network) {
        DelayedTaskRunner.launchDelayed(NetworkState.scope, 0L, new SetNetworkEnabledAction(false, null));
    }
}
