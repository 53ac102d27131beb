// Stand-in for ExoPlayer 2.18.1's StreamVolumeManager: registers no receiver.
package com.google.android.exoplayer2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stores the context only; ExoPlayer's registers its volume receiver when built.
 */
public final class StreamVolumeManager {
    public final Context applicationContext;
    public VolumeChangeReceiver receiver;

    public StreamVolumeManager(Context context) {
        applicationContext = context;
    }

    /** Does nothing. */
    public static final class VolumeChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }
}
