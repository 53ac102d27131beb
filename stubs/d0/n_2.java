// Stand-in for FirebaseMessaging's token-fetch Runnable (shrunk name, id 24): no FCM service, so the task fails.
package d0;

import java.io.IOException;

import r7.i_2;

public final class n_2 implements Runnable {
    private final Object task;

    public n_2(int id, Object messaging, Object task) {
        this.task = task;
    }

    @Override
    public void run() {
        ((i_2) task).setException(new IOException("SERVICE_NOT_AVAILABLE"));
    }
}
