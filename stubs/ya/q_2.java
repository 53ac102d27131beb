// Stand-in for kotlin.collections.MapsKt (shrunk name): hands on to the real mutableMapOf().
package ya;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class q_2 {
    public static Map p0(xa.e_2... pairs) {
        Pair[] real = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            real[i] = new Pair(pairs[i].F, pairs[i].G);
        }
        return MapsKt.mutableMapOf(real);
    }
}
