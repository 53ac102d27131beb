package common;

import base.ErrorResult;

/**
 * Shared helpers of the game bridge.
 */
public final class CommonUtils {
    /** The failure box that a caught throw leaves in place of a result. */
    public static Object createFailure(Throwable error) {
        return new ErrorResult(error);
    }
}
