// Stand-in for okhttp3.OkHttpClient (shrunk name): a Call.Factory over a real client built from pd.x_2 (the real Builder constructor is package-private).
package pd;

import java.util.concurrent.TimeUnit;
import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class y_2 implements Call.Factory {
    private final OkHttpClient client;

    public y_2(x_2 builder) {
        OkHttpClient.Builder real = new OkHttpClient.Builder();
        for (Object interceptor : builder.d) {
            real.addInterceptor((Interceptor) interceptor);
        }
        client = real.connectTimeout(builder.s, TimeUnit.MILLISECONDS).readTimeout(builder.t, TimeUnit.MILLISECONDS).build();
    }

    @Override
    public Call newCall(Request request) {
        return client.newCall(request);
    }
}
