// Stand-in for the OMID debug flag holder (shrunk name): plain host stand-in.
package com.google.android.gms.internal.ads;

public final class ls0 {
    public static Boolean a = Boolean.FALSE;
}
