// Stand-in for ExoPlayer's MediaCodecUtil (ads copy; shrunk name).
package com.google.android.gms.internal.ads;

import java.util.regex.Pattern;

public final class wm1 {
    public static Pattern a = Pattern.compile("^\\D?(\\d+)$");
}
