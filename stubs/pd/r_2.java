// Stand-in for okhttp3.Headers' name/value checks (shrunk name): hands on to the real ones through Headers.of.
package pd;

import okhttp3.Headers;

public final class r_2 {
    public static void a(String name) {
        Headers.of(name, "");
    }

    public static void b(String value, String name) {
        Headers.of(name, value);
    }
}
