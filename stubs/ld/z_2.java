// Stand-in for AppAuth's TokenResponse (shrunk name): a holder filled from a real TokenResponse.
package ld;

import java.util.Map;

import net.openid.appauth.TokenResponse;

public class z_2 {
    public final y_2 a;
    public final String b;
    public final String c;
    public final Long d;
    public final String e;
    public final String f;
    public final String g;
    public final Map<String, String> h;

    public z_2(TokenResponse real) {
        a = new y_2(real.request);
        b = real.tokenType;
        c = real.accessToken;
        d = real.accessTokenExpirationTime;
        e = real.idToken;
        f = real.refreshToken;
        g = real.scope;
        h = real.additionalParameters;
    }
}
