// Stand-in for an ExoPlayer Extractor (ads copy; shrunk name): plain host stand-in, extracts nothing.
package com.google.android.gms.internal.ads;

public final class j3_2 implements a0_2 {
}
