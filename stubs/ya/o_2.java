// Stand-in for kotlin.collections.EmptyMap (shrunk name): hands on to the real emptyMap().
package ya;

import java.util.Map;
import kotlin.collections.MapsKt;

public final class o_2 {
    public static final Map F = MapsKt.emptyMap();
}
