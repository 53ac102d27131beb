// Stand-in for AppAuth's internal Logger (shrunk name): hands on to the real one.
package od;

import net.openid.appauth.internal.Logger;

public final class b_2 {
    public static void b(String message) {
        Logger.debug(message);
    }
}
