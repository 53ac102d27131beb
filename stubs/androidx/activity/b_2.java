// Stand-in for the merged Runnable (shrunk name) that ExoPlayer 2.18.1's DefaultAnalyticsCollector.release() posts to release itself: plain host stand-in, nothing to release.
package androidx.activity;

public class b_2 implements Runnable {
    public b_2(int kind, Object target) {
    }

    @Override
    public void run() {
    }
}
