// Stand-in for Play Billing's service connection (shrunk name): plain host stand-in; no Play Store service binds here.
package billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class d0_2 implements ServiceConnection {
    public final Object F = new Object();
    public boolean G;
    public e_2 H;
    private final c_2 client;

    public d0_2(c_2 client, e_2 listener) {
        this.client = client;
        H = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        disconnected();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        disconnected();
    }

    private void disconnected() {
        client.a = 0;
        synchronized (F) {
            if (!G && H != null) {
                H.n(h0_2.j);
            }
        }
    }
}
