// Stand-in for ExoPlayer 2.18.1's DefaultAnalyticsCollector (shrunk name): collects nothing.
package h4;

import android.os.Handler;
import android.os.Looper;

public final class t implements a_2 {
    public final x5.b0_2 M = new x5.b0_2(new Handler(Looper.getMainLooper()));
}
