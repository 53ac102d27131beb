// Stand-in for AppAuth's RegistrationResponse (the code never names this type; name chosen here): a holder filled from the real one.
package ld;

import android.net.Uri;

import java.util.Map;

import net.openid.appauth.RegistrationResponse;

public class x_2 {
    public final w_2 a;
    public final String b;
    public final Long c;
    public final String d;
    public final Long e;
    public final String f;
    public final Uri g;
    public final String h;
    public final Map<String, String> i;

    public x_2(RegistrationResponse real) {
        a = new w_2(real.request);
        b = real.clientId;
        c = real.clientIdIssuedAt;
        d = real.clientSecret;
        e = real.clientSecretExpiresAt;
        f = real.registrationAccessToken;
        g = real.registrationClientUri;
        h = real.tokenEndpointAuthMethod;
        i = real.additionalParameters;
    }
}
