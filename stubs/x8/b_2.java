// Stand-in for CoroutineScopeKt + CharsKt + AppAuth JsonUtil (package-private, so its puts are written out) + OkHttp Call.execute, merged under one shrunk name.
package x8;

import android.net.Uri;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import kotlin.coroutines.CoroutineContext;
import kotlin.text.CharsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import net.openid.appauth.Preconditions;
import okhttp3.Call;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class b_2 {
    public static tb.d_2 b(CoroutineContext context) {
        return new tb.d_2(CoroutineScopeKt.CoroutineScope(context).getCoroutineContext());
    }

    public static void g(CoroutineScope scope) {
        CoroutineScopeKt.cancel(scope, null);
    }

    public static int h(int radix) {
        return CharsKt.checkRadix(radix);
    }

    public static pd.i0_2 e(Call call) throws IOException {
        return new pd.i0_2(call.execute());
    }

    public static void J(JSONObject json, String field, String value) {
        if (value != null) {
            put(json, field, value);
        }
    }

    public static void E(JSONObject json, String field, String value) {
        put(json, field, Preconditions.checkNotNull(value, "value must not be null"));
    }

    public static void H(JSONObject json, String field, Uri value) {
        if (value != null) {
            put(json, field, value.toString());
        }
    }

    public static void I(JSONObject json, String field, Long value) {
        if (value != null) {
            put(json, field, value);
        }
    }

    public static void G(JSONObject json, String field, JSONObject value) {
        put(json, field, Preconditions.checkNotNull(value, "value must not be null"));
    }

    public static void F(JSONObject json, String field, JSONArray value) {
        put(json, field, Preconditions.checkNotNull(value, "value must not be null"));
    }

    public static JSONObject z(Map<String, String> map) {
        Preconditions.checkNotNull(map);
        JSONObject json = new JSONObject();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            Preconditions.checkNotNull(entry.getKey(), "map entries must not have null keys");
            Preconditions.checkNotNull(entry.getValue(), "map entries must not have null values");
            put(json, entry.getKey(), entry.getValue());
        }
        return json;
    }

    public static JSONArray P(List<?> values) {
        JSONArray array = new JSONArray();
        if (values != null) {
            for (Object value : values) {
                array.put(value.toString());
            }
        }
        return array;
    }

    private static void put(JSONObject json, String field, Object value) {
        Preconditions.checkNotNull(json, "json must not be null");
        Preconditions.checkNotNull(field, "field must not be null");
        try {
            json.put(field, value);
        } catch (JSONException e) {
            throw new IllegalStateException("JSONException thrown in violation of contract", e);
        }
    }
}
