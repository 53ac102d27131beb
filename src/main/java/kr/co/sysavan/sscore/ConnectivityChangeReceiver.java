// The SDK's CONNECTIVITY_CHANGE receiver (used below API 24).
package kr.co.sysavan.sscore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ConnectivityChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's extras are ignored, and the active network is read again on each broadcast,
        // with the result published to connectedState.
        NetworkState.connectedState.setValue(NetworkState.isActiveNetworkConnected());
    }
}
