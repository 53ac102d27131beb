// Stand-in for the ads InterstitialAd implementation (shrunk name): plain host stand-in; ads never fill, so none is made.
package com.google.android.gms.internal.ads;

public abstract class oj extends k6.a_2 {
    public h6.i0_2 c;
}
