// Stand-in for ExoPlayer 2.18.1's DeviceInfo: type only.
package com.google.android.exoplayer2;

public final class DeviceInfo {
}
