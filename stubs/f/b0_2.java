// Stand-in for ExoPlayer 2.18.1's StreamVolumeManager receiver (shrunk name): does nothing.
package f;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class b0_2 extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
