// Stand-in for kotlin.jvm.functions.Function1 under a readable name (functions.ResultCallback) with invoke renamed to onResult.
package callback;

public interface ResultCallback extends functions.ResultCallback {
    Object onResult(Object value);

    @Override
    default Object invoke(Object value) {
        return onResult(value);
    }
}
