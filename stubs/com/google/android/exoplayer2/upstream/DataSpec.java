// Stand-in for ExoPlayer 2.18.1's upstream.DataSpec: the Uri only (read from 0 to the end).
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

public final class DataSpec {
    public final Uri uri;

    public DataSpec(Uri uri) {
        this.uri = uri;
    }
}
