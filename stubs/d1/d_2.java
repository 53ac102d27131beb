// Stand-in for okhttp3.Headers.Builder (shrunk name): hands on to the real one.
package d1;

import okhttp3.Headers;

public final class d_2 {
    public final Headers.Builder builder = new Headers.Builder();

    public void a(String name, String value) {
        builder.set(name, value);
    }
}
