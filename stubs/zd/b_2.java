// Stand-in for okhttp3.logging.HttpLoggingInterceptor (shrunk name): hands on to the real one at level c (1 NONE, 2 BASIC, 3 HEADERS, 4 BODY).
package zd;

import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class b_2 implements Interceptor {
    private final HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
    public int c = 1;

    @Override
    public Response intercept(Chain chain) throws IOException {
        interceptor.setLevel(HttpLoggingInterceptor.Level.values()[c - 1]);
        return interceptor.intercept(chain);
    }
}
