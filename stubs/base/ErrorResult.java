// Stand-in for kotlin.Result.Failure (internal to the Kotlin library) under a readable rename: the failure box that createFailure gives.
package base;

public final class ErrorResult {
    public final Throwable exception;

    public ErrorResult(Throwable exception) {
        this.exception = exception;
    }
}
