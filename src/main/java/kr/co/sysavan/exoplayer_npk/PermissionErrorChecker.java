package kr.co.sysavan.exoplayer_npk;

import android.system.ErrnoException;
import android.system.OsConstants;

/**
 * Checks whether an error is a permission denial ({@code EACCES}).
 */
public final class PermissionErrorChecker {
    public static final PermissionErrorChecker INSTANCE = new PermissionErrorChecker();

    public final boolean isPermissionDenied(Throwable error) {
        // The second lookup runs only when the first check is true; otherwise the result is false.
        return error instanceof ErrnoException && ((ErrnoException) error).errno == OsConstants.EACCES;
    }
}
