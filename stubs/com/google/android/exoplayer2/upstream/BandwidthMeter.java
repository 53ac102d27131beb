// Stand-in for ExoPlayer 2.18.1's upstream.BandwidthMeter: type only, with its event listener and the dispatcher of those.
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {
    interface EventListener {
        /** Keeps no listeners. */
        final class EventDispatcher {
            public void removeListener(EventListener eventListener) {
            }
        }
    }
}
