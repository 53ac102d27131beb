// Stand-in for Google Mobile Ads' MobileAds: initialize does nothing (no ads service; ads never fill).
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
