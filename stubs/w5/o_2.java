// Stand-in for ExoPlayer 2.18.1's upstream.DataSpec (shrunk name): the Uri only (read from 0 to the end).
package w5;

import android.net.Uri;

public final class o_2 {
    public final Uri a;

    public o_2(Uri uri) {
        a = uri;
    }
}
