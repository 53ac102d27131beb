// Stand-in for okhttp3.OkHttpClient.Builder (shrunk name): its settings are read by pd.y_2.
package pd;

import java.util.ArrayList;
import java.util.List;

public final class x_2 {
    public final List d = new ArrayList();
    public int s;
    public int t;
}
