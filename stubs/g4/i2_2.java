// Stand-in for ExoPlayer 2.18.1's StreamVolumeManager (shrunk name): registers no receiver.
package g4;

import android.content.Context;

public final class i2_2 {
    public final Context a;
    public f.b0_2 e;

    public i2_2(Context context) {
        a = context;
    }
}
