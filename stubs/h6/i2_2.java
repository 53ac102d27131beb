// Stand-in for the Mobile Ads internal singleton (shrunk name): no ads service, so no settings binder.
package h6;

import java.util.ArrayList;

import a6.o_2;
import a6.p_2;

public class i2_2 {
    private static final i2_2 INSTANCE = new i2_2();
    public final Object d = new Object();
    public Object f;
    public Object h = new p_2(-1, -1, null, new ArrayList(), o_2.DEFAULT);

    public static i2_2 e() {
        return INSTANCE;
    }
}
