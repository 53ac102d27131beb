// Stand-in for kotlin.jvm.functions.Function1 under a readable name (raw, as the callers use it): onResult is invoke.
package callback;

public interface ResultCallback extends kotlin.jvm.functions.Function1 {
    Object onResult(Object value);

    @Override
    default Object invoke(Object value) {
        return onResult(value);
    }
}
