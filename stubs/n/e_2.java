// Stand-in for okhttp3.Request.Builder (shrunk name): hands on to the real one; H is its headers builder.
package n;

import okhttp3.Request;
import okhttp3.RequestBody;

public final class e_2 {
    private final Request.Builder builder = new Request.Builder();
    public final Object H = new d1.d_2();

    public e_2(int id) {
    }

    public void i(String url) {
        builder.url(url);
    }

    public void f(String method, RequestBody body) {
        builder.method(method, body);
    }

    public Request d() {
        return builder.headers(((d1.d_2) H).builder.build()).build();
    }
}
