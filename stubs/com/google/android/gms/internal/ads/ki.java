// Stand-in for the ads overlay options (shrunk name): plain holder.
package com.google.android.gms.internal.ads;

public class ki {
    public boolean b;

    public boolean c(boolean fallback) {
        return fallback;
    }

    public float a() {
        return 0.0f;
    }
}
