// Stand-in for retrofit2.Retrofit.Builder (shrunk name): build() hands on to the real one.
package x5;

import java.util.ArrayList;
import java.util.List;
import okhttp3.Call;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class n_2 {
    public Call.Factory c;
    public final List e = new ArrayList();
    private String url;

    public n_2 baseUrl(String url) {
        this.url = url;
        return this;
    }

    public Retrofit build() {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(url);
        if (c != null) {
            builder.callFactory(c);
        }
        for (Object factory : e) {
            builder.addConverterFactory((Converter.Factory) factory);
        }
        return builder.build();
    }
}
