// Stand-in for kotlin.ResultKt.createFailure under a readable name: hands on to the real one.
package results;

public final class ResultFailures {
    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
