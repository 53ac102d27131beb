// Stand-in for FirebaseMessaging's token-fetch Runnable (a merged lambda; its first argument selects the lambda): no FCM service, so the task fails.
package d0;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;

public final class n_2 implements Runnable {
    private final Object task;

    public n_2(int id, Object messaging, Object task) {
        this.task = task;
    }

    @Override
    public void run() {
        ((TaskCompletionSource<?>) task).setException(new IOException("SERVICE_NOT_AVAILABLE"));
    }
}
