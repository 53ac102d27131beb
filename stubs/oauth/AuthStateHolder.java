// Stand-in for AppAuth's AuthState under a readable name: the sign-in code reads and writes the state's
// fields directly (the real AuthState keeps them private), so this holder keeps the real AppAuth
// objects in public fields. jsonDeserialize reads through the real AuthState. getAccessToken and
// getAccessTokenExpirationTime read only the last token response (the real ones also fall back to the
// last authorization response).
package oauth;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.RegistrationResponse;
import net.openid.appauth.TokenResponse;

import org.json.JSONException;

public class AuthStateHolder {
    public String refreshToken;
    public String scope;
    public AuthorizationServiceConfiguration config;
    public AuthorizationResponse lastAuthorizationResponse;
    public TokenResponse lastTokenResponse;
    public RegistrationResponse lastRegistrationResponse;
    public AuthorizationException authorizationException;

    public AuthStateHolder() {
    }

    public AuthStateHolder(AuthorizationServiceConfiguration config) {
        this.config = config;
    }

    public static AuthStateHolder jsonDeserialize(String json) throws JSONException {
        AuthState s = AuthState.jsonDeserialize(json);
        AuthStateHolder state = new AuthStateHolder(s.getAuthorizationServiceConfiguration());
        state.refreshToken = s.getRefreshToken();
        state.scope = s.getScope();
        state.lastAuthorizationResponse = s.getLastAuthorizationResponse();
        state.lastTokenResponse = s.getLastTokenResponse();
        state.lastRegistrationResponse = s.getLastRegistrationResponse();
        state.authorizationException = s.getAuthorizationException();
        return state;
    }

    public String getAccessToken() {
        return authorizationException == null && lastTokenResponse != null ? lastTokenResponse.accessToken : null;
    }

    public Long getAccessTokenExpirationTime() {
        return authorizationException == null && lastTokenResponse != null && lastTokenResponse.accessToken != null
                ? lastTokenResponse.accessTokenExpirationTime : null;
    }
}
