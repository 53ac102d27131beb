// Stand-in for the ads-SDK service registry (readable name; host library): only the overlay launcher.
package ads;

import androidx.datastore.preferences.protobuf.i_2;

public final class AdServices {
    public static final AdServices instance = new AdServices();

    public final i_2 overlayLauncher = new i_2();
}
