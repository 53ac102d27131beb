// Stand-in for ExoPlayer's FlagSet (ads copy) (shrunk name): plain host stand-in, never made by the app.
package com.google.android.gms.internal.ads;

public final class l2_2 {
}
