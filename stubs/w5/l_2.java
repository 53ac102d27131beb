// Stand-in for ExoPlayer 2.18.1's upstream.DataSource (shrunk name).
package w5;

import android.net.Uri;

import java.util.Map;

public interface l_2 extends i_2 {
    Map e();

    Uri j();

    void m(r0_2 transferListener);

    long n(o_2 dataSpec);

    void close();
}
