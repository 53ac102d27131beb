// Stand-in for kotlin.Result.Failure (readable rename; the real one is internal): the failure box made by common.CommonUtils.createFailure.
package base;

public final class ErrorResult {
    public final Throwable exception;

    public ErrorResult(Throwable exception) {
        this.exception = exception;
    }
}
