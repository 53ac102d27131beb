// Stand-in for ExoPlayer 2.18.1's MediaItem (shrunk name): holds the media Uri.
package g4;

import android.net.Uri;

public final class e1_2 {
    public final Uri uri;

    private e1_2(Uri uri) {
        this.uri = uri;
    }

    public static e1_2 fromUri(Uri uri) {
        return new e1_2(uri);
    }
}
