// Stand-in for an ads callback (shrunk name): plain host stand-in.
package com.google.android.gms.internal.ads;

public class r10 {
    public void c() {
    }
}
