// Stand-in for the ads-SDK overlay parcel (host library): plain holder, nothing reads it.
package com.google.android.gms.ads.internal.overlay;

import ads.OverlaySettings;

import com.google.android.gms.internal.ads.d60;
import com.google.android.gms.internal.ads.fg0;
import com.google.android.gms.internal.ads.ju;
import com.google.android.gms.internal.ads.r10;
import com.google.android.gms.internal.ads.vr;

public final class AdOverlayInfoParcel {
    public AdOverlayInfoParcel(d60 target, ju overlay, int orientation, vr host, String params, OverlaySettings settings,
            String sourceName, String sourceId, String info, r10 listener, fg0 connection) {
    }
}
