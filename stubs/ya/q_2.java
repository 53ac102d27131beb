// Stand-in for kotlin.collections.MapsKt (shrunk name): hands on to the real mutableMapOf().
package ya;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class q_2 {
    public static Map p0(Pair... pairs) {
        return MapsKt.mutableMapOf(pairs);
    }
}
