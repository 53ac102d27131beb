/*
 * Receives AudioPool events on the given looper's thread. A message with what 1 reports that a
 * sample finished loading and goes to the pool's load listener. A message with what 2 reports that
 * a stream ended and is passed on to the pool. Any other code is logged as an error.
 */
package kr.co.sysavan.soundpoolcompat;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import sound.LoadListener;

public final class AudioPoolHandler extends Handler {
    public final AudioPool pool;

    public AudioPoolHandler(AudioPool audioPool, Looper looper) {
        super(looper);
        this.pool = audioPool;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        int what = message.what;
        if (what == 1) {
            if (AudioPool.DEBUG) {
                Log.d("AudioPool", "Sample " + message.arg1 + " loaded");
            }
            // The listener is read and called while holding the pool's lock, so it cannot be
            // replaced mid-call; the callback therefore runs under that lock.
            synchronized (this.pool.lock) {
                LoadListener loadListener = this.pool.loadListener;
                if (loadListener != null) {
                    // arg1 and arg2 are passed through to the listener unchanged.
                    loadListener.onLoaded(message.arg1, message.arg2);
                }
            }
            return;
        }
        if (what == 2) {
            if (AudioPool.DEBUG) {
                Log.d("AudioPool", "Stream " + message.arg1 + " play end");
            }
            // arg1 carries the id of the stream that ended.
            AudioPool.onStreamFinished(this.pool, message.arg1);
        } else {
            Log.e("AudioPool", "Unknown message type " + message.what);
        }
    }
}
