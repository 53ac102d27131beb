package handlers;

import kotlin.jvm.functions.Function1;

/** The default result handler of a launcher: does nothing with the result. */
public final class Constants implements Function1<Object, Object> {
    public static final Constants INSTANCE = new Constants();

    @Override
    public Object invoke(Object result) {
        return kotlin.Unit.INSTANCE;
    }
}
