/*
 * Wraps a Runnable so it can be used as a b01: run delegates to the wrapped task, and d describes
 * the object using the task's toString.
 */
package com.google.android.gms.internal.ads;

public final class l11 extends b01 implements Runnable {

    public final Runnable task;

    public l11(Runnable runnable) {
        // getClass is called only so that a null runnable throws NullPointerException here, at
        // construction, rather than later in run or d.
        runnable.getClass();
        this.task = runnable;
    }

    @Override
    public final String d() {
        return "task=[" + this.task.toString() + "]";
    }

    @Override
    public final void run() {
        try {
            this.task.run();
        } catch (RuntimeException | Error e) {
            // The failure is handed to g and then rethrown, so whoever calls run still sees the
            // original exception.
            g(e);
            throw e;
        }
    }
}
