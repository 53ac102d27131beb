// Stand-in for an ads overlay listener (shrunk name): plain host stand-in.
package com.google.android.gms.internal.ads;

public class ju {
    public void N0(boolean shown) {
    }
}
