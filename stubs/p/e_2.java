// Stand-in for an R8-made API outline for android.system.ErrnoException.
package p;

import android.system.ErrnoException;

public final class e_2 {
    public static boolean w(Throwable error) {
        return error instanceof ErrnoException;
    }

    public static ErrnoException i(Throwable error) {
        return (ErrnoException) error;
    }

    public static int b(ErrnoException error) {
        return error.errno;
    }
}
