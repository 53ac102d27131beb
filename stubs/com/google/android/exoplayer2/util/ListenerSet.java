// Stand-in for ExoPlayer 2.18.1's util.ListenerSet: sends each event to the listeners at once, in the order added; nothing after release.
package com.google.android.exoplayer2.util;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerSet<T> {
    public interface Event<T> {
        void invoke(T listener);
    }

    private final CopyOnWriteArrayList<T> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean released;

    public void add(T listener) {
        if (!released) {
            listeners.addIfAbsent(listener);
        }
    }

    public void remove(T listener) {
        listeners.remove(listener);
    }

    public void sendEvent(int eventFlag, Event<T> event) {
        if (!released) {
            for (T listener : listeners) {
                event.invoke(listener);
            }
        }
    }

    public void release() {
        released = true;
        listeners.clear();
    }
}
