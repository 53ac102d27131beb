// Stand-in for androidx.room.RoomOpenHelper (shrunk name): extends the real one.
package r1;

import androidx.room.RoomOpenHelper;

public class g0_2 extends RoomOpenHelper {
    public g0_2(f_2 configuration, RoomOpenHelper.Delegate delegate, String identityHash, String legacyHash) {
        super(configuration.config, delegate, identityHash, legacyHash);
    }
}
