// Stand-in for ExoPlayer 2.18.1's analytics.AnalyticsCollector: type only.
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

public interface AnalyticsCollector extends BandwidthMeter.EventListener {
}
