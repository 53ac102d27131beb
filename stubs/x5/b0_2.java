// Stand-in for ExoPlayer 2.18.1's util.HandlerWrapper (shrunk name): a plain holder.
package x5;

import android.os.Handler;

public final class b0_2 {
    public final Handler a;

    public b0_2(Handler handler) {
        a = handler;
    }
}
