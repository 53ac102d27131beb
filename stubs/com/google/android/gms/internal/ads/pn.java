// Stand-in for a marker type (ads copy) (shrunk name): plain host stand-in, never made by the app.
package com.google.android.gms.internal.ads;

public final class pn {
}
