/*
 * Bridges callback-style APIs into a suspended coroutine: OkHttp call completion, plain results
 * and errors each resume the one continuation it holds. Failures travel as Result failures built
 * with createFailure, while successful values, including a successful Response, are passed through
 * unchanged.
 */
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
    public final CancellableContinuation continuation;

    public CallbackAdapter(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(e, "e");
        // Only this failure path skips a cancelled continuation; responses, results and errors resume it
        // regardless.
        if (this.continuation.isCancelled()) {
            return;
        }
        this.continuation.resumeWith(ResultKt.createFailure(e));
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // isSuccessful covers codes 200 to 299. Any other response is closed here because the
        // caller never receives it, and it becomes an IOException such as "Unexpected HTTP
        // response: 404 Not Found".
        if (!response.isSuccessful()) {
            response.close();
            this.continuation.resumeWith(ResultKt.createFailure(new IOException("Unexpected HTTP response: " + response.code() + " " + response.message())));
            return;
        }
        // The open Response goes to the resumed code, which then owns closing it.
        this.continuation.resumeWith(response);
    }

    @Override
    public final void onResult(Object result) {
        this.continuation.resumeWith(result);
    }

    @Override
    public final void onError(Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        this.continuation.resumeWith(ResultKt.createFailure(exception));
    }
}
