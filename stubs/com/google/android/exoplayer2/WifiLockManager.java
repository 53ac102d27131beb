// Stand-in for ExoPlayer 2.18.1's WifiLockManager: holds no Wi-Fi lock.
package com.google.android.exoplayer2;

public final class WifiLockManager {
    public void setStayAwake(boolean stayAwake) {
    }
}
