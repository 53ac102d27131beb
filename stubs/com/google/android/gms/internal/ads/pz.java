// Stand-in for an ads-internal interface whose role is not visible (shrunk name): plain host stand-in, never made by the app.
package com.google.android.gms.internal.ads;

public interface pz {
}
