/*
 * Measures wall-clock time from a start mark. hasElapsed compares strictly, so with start 1000 ms
 * and now 3500 ms, hasElapsed(2.5f) is false.
 */
package kr.co.sysavan.sscore;

public final class ElapsedTimer {
    public long startMillis;

    public final boolean hasElapsed(float seconds) {
        return System.currentTimeMillis() - startMillis > seconds * 1000;
    }

    public final void restart() {
        startMillis = System.currentTimeMillis();
    }

    /**
     * With startNow false, startMillis stays 0 until restart is called.
     */
    public ElapsedTimer(boolean startNow) {
        if (startNow) {
            startMillis = System.currentTimeMillis();
        }
    }
}
