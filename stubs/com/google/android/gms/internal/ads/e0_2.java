// Stand-in for ExoPlayer's ExtractorsFactory (ads copy; shrunk name): plain host stand-in.
package com.google.android.gms.internal.ads;

import android.net.Uri;

import java.util.Map;

public interface e0_2 {
    a0_2[] createExtractors(Uri uri, Map headers);
}
