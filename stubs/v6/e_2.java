// Stand-in for GoogleApiAvailability (shrunk name): Play services are missing on this host.
package v6;

import android.content.Context;

public class e_2 {
    public static final e_2 d = new e_2();

    /** 1 = SERVICE_MISSING; a test of a device with Play services sets 0. */
    public int status = 1;

    public int d(Context context) {
        return status;
    }
}
