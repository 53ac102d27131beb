package errors;

import android.util.Log;

/** Logs a failure that the caller swallows. */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void log(Throwable error) {
        Log.w("SSGameLib", "ignored failure", error);
    }
}
