// Stand-in for an ExoPlayer Extractor (ads copy; shrunk name): plain host stand-in, extracts nothing.
package com.google.android.gms.internal.ads;

public final class o2_2 implements a0_2 {
}
