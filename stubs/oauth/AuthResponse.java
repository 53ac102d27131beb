// Stand-in for AppAuth's AuthorizationResponse under a readable name: wraps the real one (see ld.j_2).
package oauth;

import java.util.Set;

import net.openid.appauth.AuthorizationResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthResponse extends ld.j_2 {
    public static final Set BUILT_IN_PARAMS = ld.i_2.builtInParams(AuthorizationResponse.class);
    public final String authorizationCode;
    public final AuthRequest request;

    public AuthResponse(AuthorizationResponse real) {
        super(real);
        authorizationCode = real.authorizationCode;
        request = new AuthRequest(real.request);
    }

    public static AuthResponse fromJson(JSONObject json) throws JSONException {
        return new AuthResponse(AuthorizationResponse.jsonDeserialize(json));
    }
}
