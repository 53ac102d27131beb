// Stand-in for AppAuth's AuthorizationResponse (shrunk name): wraps a real AuthorizationResponse.
package ld;

import net.openid.appauth.AuthorizationResponse;

import org.json.JSONObject;

public class j_2 {
    public final AuthorizationResponse real;
    public final String W;
    public final i_2 P;

    public j_2(AuthorizationResponse real) {
        this.real = real;
        W = real.scope;
        P = new i_2(real.request);
    }

    public JSONObject R() {
        return real.jsonSerialize();
    }
}
