// Stand-in for ExoPlayer 2.18.1's WakeLockManager: holds no wake lock.
package com.google.android.exoplayer2;

public final class WakeLockManager {
    public void setStayAwake(boolean stayAwake) {
    }
}
