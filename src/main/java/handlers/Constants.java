package handlers;

import functions.ResultCallback;

/** The default result handler of a launcher: does nothing with the result. */
public final class Constants implements ResultCallback {
    public static final Constants INSTANCE = new Constants();

    @Override
    public Object invoke(Object result) {
        return kotlin.Unit.INSTANCE;
    }
}
