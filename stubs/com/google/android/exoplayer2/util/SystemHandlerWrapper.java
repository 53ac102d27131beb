// Stand-in for ExoPlayer 2.18.1's util.SystemHandlerWrapper: a plain holder of the Handler.
package com.google.android.exoplayer2.util;

import android.os.Handler;

public final class SystemHandlerWrapper {
    public final Handler handler;

    public SystemHandlerWrapper(Handler handler) {
        this.handler = handler;
    }
}
