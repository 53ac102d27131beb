// Stand-in for Play Billing's consume-timeout Runnable (shrunk name): reports SERVICE_TIMEOUT to the listener.
package t2;

import billing.c_2;
import billing.k_2;
import billing.l_2;

public final class z_2 implements Runnable {
    private final d_2 listener;
    private final l_2 params;

    public z_2(c_2 client, d_2 listener, l_2 params) {
        this.listener = listener;
        this.params = params;
    }

    @Override
    public void run() {
        listener.b(new k_2(-3, "Timeout communicating with service."), params.a);
    }
}
