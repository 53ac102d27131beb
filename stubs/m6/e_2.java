// Stand-in for okhttp3.FormBody.Builder (shrunk name): keeps the names and values for pd.p_2, which encodes them.
package m6;

import java.util.ArrayList;
import java.util.List;

public final class e_2 {
    public final List G = new ArrayList();
    public final List H = new ArrayList();

    public e_2(int id) {
    }

    public void b(String name, String value) {
        G.add(name);
        H.add(value);
    }
}
