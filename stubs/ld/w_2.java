// Stand-in for AppAuth's RegistrationRequest (the code never names this type; name chosen here): a holder filled from the real one.
package ld;

import android.net.Uri;

import java.util.List;
import java.util.Map;

import net.openid.appauth.RegistrationRequest;

import org.json.JSONObject;

public class w_2 {
    public final l_2 a;
    public final List b;
    public final List c;
    public final List d;
    public final String e;
    public final Uri f;
    public final JSONObject g;
    public final String h;
    public final Map<String, String> i;

    public w_2(RegistrationRequest real) {
        a = l_2.of(real.configuration);
        b = real.redirectUris;
        c = real.responseTypes;
        d = real.grantTypes;
        e = real.subjectType;
        f = real.jwksUri;
        g = real.jwks;
        h = real.tokenEndpointAuthenticationMethod;
        i = real.additionalParameters;
    }
}
