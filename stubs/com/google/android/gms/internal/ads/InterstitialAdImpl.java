// Stand-in for the ads InterstitialAd implementation: plain host stand-in; ads never fill, so none is made.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.internal.client.AdManagerBinder;

public abstract class InterstitialAdImpl extends InterstitialAd {
    public AdManagerBinder adManager;
}
