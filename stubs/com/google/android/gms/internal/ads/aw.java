// Stand-in for the ads web-view holder (shrunk name): plain holder, never made.
package com.google.android.gms.internal.ads;

public class aw {
    public Holder l0;

    public interface Holder {
        Object e();
    }
}
