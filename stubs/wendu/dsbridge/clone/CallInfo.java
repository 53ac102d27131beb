// Stand-in for DSBridge's CallInfo (the bridge copy is bundled with the app, so written for real).
// The handler name does not show in the calling code; HANDLER is a chosen name.
package wendu.dsbridge.clone;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CallInfo {
    static final String HANDLER = "onAppInstalled";
    private final int callbackId;
    private final Object[] args;

    public CallInfo(int callbackId, Object[] args) {
        this.callbackId = callbackId;
        this.args = args;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("method", HANDLER);
            json.put("callbackId", callbackId);
            json.put("data", new JSONArray(Arrays.asList(args)).toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }
}
