// Stand-in for ExoPlayer's ListenerSet.IterationFinishedEvent (ads copy; shrunk name): plain host stand-in.
package com.google.android.gms.internal.ads;

public interface em0 {
    void bindCallback(Object listener, l2_2 flags);
}
