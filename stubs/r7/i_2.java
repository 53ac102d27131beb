// Stand-in for Play services' TaskCompletionSource and its Task (shrunk name): listeners run on the main looper.
package r7;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class i_2 {
    public final i_2 a = this;
    private final List<Consumer<i_2>> listeners = new ArrayList<>();
    private boolean complete;
    private Exception exception;

    public void l(Consumer<i_2> listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return;
            }
        }
        post(listener);
    }

    public void setException(Exception error) {
        List<Consumer<i_2>> pending;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            exception = error;
            pending = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Consumer<i_2> listener : pending) {
            post(listener);
        }
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized Exception getException() {
        return exception;
    }

    private void post(Consumer<i_2> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.accept(this));
    }
}
