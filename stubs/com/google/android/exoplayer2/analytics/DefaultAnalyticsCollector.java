// Stand-in for ExoPlayer 2.18.1's analytics.DefaultAnalyticsCollector: collects nothing.
package com.google.android.exoplayer2.analytics;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.util.SystemHandlerWrapper;

/**
 * Holds a main-looper handler and collects no events.
 */
public final class DefaultAnalyticsCollector implements AnalyticsCollector {
    public final SystemHandlerWrapper handler = new SystemHandlerWrapper(new Handler(Looper.getMainLooper()));
}
