package patcher2;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import callbacks.ErrorCallback;
import callbacks.ResultCallback;


/**
 * Feeds HTTP, result and error callbacks into a single CancellableContinuation.
 */
public final class CallbackAdapter implements ResultCallback, ErrorCallback, Callback {
    public final CancellableContinuation future;

    public CallbackAdapter(CancellableContinuation futureResultSource) {
        this.future = futureResultSource;
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(iOException, "e");
        CancellableContinuation futureResult = this.future;
        // Only this failure path skips a cancelled future; responses, results and errors resume it
        // regardless.
        if (futureResult.isCancelled()) {
            return;
        }
        futureResult.resumeWith(ResultKt.createFailure(iOException));
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        boolean successful = response.isSuccessful();
        CancellableContinuation futureResult = this.future;
        // A response that is not successful becomes an IOException failure naming the code and
        // message, for example "Unexpected HTTP response: 404 Not Found".
        if (!successful) {
            response.close();
            futureResult.resumeWith(ResultKt.createFailure(new IOException("Unexpected HTTP response: " + response.code() + " " + response.message())));
            return;
        }
        // On success the Response object itself is the result.
        futureResult.resumeWith(response);
    }

    @Override
    public final void onResult(Object obj) {
        // The value is passed on unchanged, null included.
        this.future.resumeWith(obj);
    }

    @Override
    public final void onError(Exception exc) {
        Intrinsics.checkNotNullParameter(exc, "exception");
        Object errorResult = ResultKt.createFailure(exc);
        this.future.resumeWith(errorResult);
    }
}
