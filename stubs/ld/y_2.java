// Stand-in for AppAuth's TokenRequest (shrunk name): wraps a real TokenRequest (built with the real TokenRequest.Builder).
package ld;

import android.net.Uri;

import java.util.Map;
import java.util.Set;

import net.openid.appauth.TokenRequest;

public class y_2 {
    public static final Set k = i_2.builtInParams(TokenRequest.class);
    public final TokenRequest real;
    public final l_2 a;
    public final String b;
    public final String c;
    public final String d;
    public final Uri e;
    public final String f;
    public final String g;
    public final String h;
    public final String i;
    public final Map<String, String> j;

    public y_2(TokenRequest real) {
        this.real = real;
        a = l_2.of(real.configuration);
        b = real.nonce;
        c = real.clientId;
        d = real.grantType;
        e = real.redirectUri;
        f = real.authorizationCode;
        g = real.scope;
        h = real.refreshToken;
        i = real.codeVerifier;
        j = real.additionalParameters;
    }
}
