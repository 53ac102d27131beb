package app.concurrent;

import java.util.concurrent.ThreadFactory;

/**
 * A thread factory that gives every thread the same name and daemon flag.
 */
public final class NamedThreadFactory implements ThreadFactory {

    /**
     * Name given to each created thread.
     */
    public final String name;

    /**
     * Applied before the thread is returned, since setDaemon fails on a started thread.
     */
    public final boolean daemon;

    public NamedThreadFactory(String name, boolean daemon) {
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // Every thread gets the same name, so a name alone cannot tell them apart.
        Thread thread = new Thread(runnable, name);
        thread.setDaemon(daemon);
        return thread;
    }
}
