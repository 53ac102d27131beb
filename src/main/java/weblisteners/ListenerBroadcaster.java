package weblisteners;

import android.content.Context;

import java.util.List;

/** Holds the web page listeners of one builder (by key); the page screen reports to them. */
public final class ListenerBroadcaster {
    public final Context context;
    public final int key;
    public final List listeners;

    public ListenerBroadcaster(Context context, int key, List listeners) {
        this.context = context;
        this.key = key;
        this.listeners = listeners;
    }
}
