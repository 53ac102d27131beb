// Stand-in for ExoPlayer's Extractor (ads copy) (shrunk name): plain host stand-in, never made by the app.
package com.google.android.gms.internal.ads;

public interface a0_2 {
}
