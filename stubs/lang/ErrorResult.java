// Stand-in for kotlin.Result.Failure under a readable rename: the failure box that ResultFactory.failure makes.
package lang;

public final class ErrorResult {
    public final Throwable exception;

    public ErrorResult(Throwable exception) {
        this.exception = exception;
    }
}
