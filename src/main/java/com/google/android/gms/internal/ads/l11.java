package com.google.android.gms.internal.ads;

public final class l11 extends b01 implements Runnable {

    public final Runnable M;

    public l11(Runnable runnable) {
        // Fails fast with NullPointerException on a null runnable, instead of later in run.
        runnable.getClass();
        this.M = runnable;
    }

    @Override // com.google.android.gms.internal.ads.b01
    public final String d() {
        String obj = this.M.toString();
        return "task=[" + obj + "]";
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            this.M.run();
        } catch (RuntimeException | Error th) {
            // Passed to g, then rethrown unchanged so the caller still sees it.
            g(th);
            throw th;
        }
    }
}
