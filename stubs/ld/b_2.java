// Stand-in for AppAuth's AuthState (shrunk name): a holder with the shrunk fields; c() parses through the real AuthState.
package ld;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationServiceConfiguration;

import org.json.JSONException;

public class b_2 {
    public String a;
    public String b;
    public l_2 c;
    public j_2 d;
    public z_2 e;
    public x_2 f;
    public f_2 g;

    public b_2() {
    }

    public b_2(AuthorizationServiceConfiguration config) {
        c = l_2.of(config);
    }

    public static b_2 c(String json) throws JSONException {
        AuthState s = AuthState.jsonDeserialize(json);
        b_2 state = new b_2(s.getAuthorizationServiceConfiguration());
        state.a = s.getRefreshToken();
        state.b = s.getScope();
        state.d = s.getLastAuthorizationResponse() == null ? null : new j_2(s.getLastAuthorizationResponse());
        state.e = s.getLastTokenResponse() == null ? null : new z_2(s.getLastTokenResponse());
        state.f = s.getLastRegistrationResponse() == null ? null : new x_2(s.getLastRegistrationResponse());
        state.g = s.getAuthorizationException() == null ? null : new f_2(s.getAuthorizationException());
        return state;
    }

    public String a() {
        return g == null && e != null ? e.c : null;
    }

    public Long b() {
        return g == null && e != null && e.c != null ? e.d : null;
    }
}
