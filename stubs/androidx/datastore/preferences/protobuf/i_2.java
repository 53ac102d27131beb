// Stand-in for the ads overlay launcher (shrunk name): plain host stand-in; ads never fill, so no overlay is shown.
package androidx.datastore.preferences.protobuf;

public class i_2 {
    public static void v(android.content.Context context, com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel parcel, boolean show) {
    }
}
