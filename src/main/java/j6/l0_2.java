// The SDK's CONNECTIVITY_CHANGE receiver under its shrunk name (used below API 24).
package j6;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kr.co.sysavan.sscore.NetworkState;

public final class l0_2 extends BroadcastReceiver {
    public l0_2(int id) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkState.connectedState.setValue(NetworkState.isActiveNetworkConnected());
    }
}
