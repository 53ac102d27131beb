// Stand-in for okhttp3.RealCall.newRealCall (shrunk name): hands on to the real client.
package pd;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class c0_2 {
    public static Call e(OkHttpClient client, Request request, boolean forWebSocket) {
        return client.newCall(request);
    }
}
