package kr.co.sysavan.soundpoolcompat;

import java.util.HashSet;
import java.util.Set;

import sound.LoadListener;

/**
 * The sample pool that AudioPoolHandler reports to: its load listener and the streams still
 * playing. The engine's sound code fills it.
 */
public final class AudioPool {
    public static boolean DEBUG = false;
    public final Object lock = new Object();
    public LoadListener loadListener;
    public final Set<Integer> activeStreams = new HashSet<>();

    /** A finished stream stops counting as active. */
    public static void onStreamFinished(AudioPool pool, int streamId) {
        synchronized (pool.lock) {
            pool.activeStreams.remove(streamId);
        }
    }
}
