// Stand-in for Play Billing's purchases broadcast receiver (host, readable name): registers and unregisters; no purchases are ever reported.
package billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class PurchasesBroadcastReceiver extends BroadcastReceiver {
    public boolean registered;

    public PurchasesBroadcastReceiver(PurchaseReceiverManager manager, boolean purchases) {
    }

    public synchronized void register(Context context, IntentFilter filter) {
        if (!registered) {
            context.registerReceiver(this, filter, Context.RECEIVER_EXPORTED);
            registered = true;
        }
    }

    public synchronized void unregister(Context context) {
        if (registered) {
            context.unregisterReceiver(this);
            registered = false;
        }
    }

    /**
     * Empty in this stub, while Play Billing's receiver hands received purchase updates to the
     * purchases listener.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
