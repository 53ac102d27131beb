// Stand-in for AppAuth's AuthorizationRequest under a readable name: wraps the real one (see ld.i_2).
package oauth;

import android.net.Uri;

import java.util.Set;

import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationServiceConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthRequest extends ld.i_2 {
    public static final Set BUILT_IN_PARAMS = ld.i_2.s;
    public final AuthorizationServiceConfiguration configuration;
    public final String clientId;
    public final Uri redirectUri;
    public final String codeVerifier;
    public final String nonce;

    public AuthRequest(AuthorizationRequest real) {
        super(real);
        configuration = real.configuration;
        clientId = real.clientId;
        redirectUri = real.redirectUri;
        codeVerifier = real.codeVerifier;
        nonce = real.nonce;
    }

    public static AuthRequest fromJson(JSONObject json) throws JSONException {
        return new AuthRequest(AuthorizationRequest.jsonDeserialize(json));
    }

    public Uri toUri() {
        return real.toUri();
    }

    public String toJsonString() {
        return real.jsonSerializeString();
    }
}
