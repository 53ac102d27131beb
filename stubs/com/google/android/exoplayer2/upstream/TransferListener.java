// Stand-in for ExoPlayer 2.18.1's upstream.TransferListener: type only.
package com.google.android.exoplayer2.upstream;

public interface TransferListener {
}
