package handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The default result handler of a launcher: does nothing with the result. */
public final class NoOpResultHandler implements Function1<Object, Object> {
    public static final NoOpResultHandler INSTANCE = new NoOpResultHandler();

    @Override
    public Object invoke(Object result) {
        return Unit.INSTANCE;
    }
}
