// Stand-in for AppAuth's AuthorizationRequest.Builder (shrunk name): the real Builder makes state, nonce and PKCE verifier.
package ld;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.ResponseTypeValues;

public class h_2 {
    public AuthorizationServiceConfiguration a;
    public String b;
    public String c;
    public Uri d;
    public String e;
    public String f;
    public String g;
    public String h;
    public String i;
    public Map j = new LinkedHashMap();

    public h_2(AuthorizationServiceConfiguration config, String clientId, Uri redirectUri) {
        AuthorizationRequest r = new AuthorizationRequest.Builder(config, clientId, ResponseTypeValues.CODE, redirectUri).build();
        a = config;
        b = r.clientId;
        c = r.responseType;
        d = r.redirectUri;
        e = r.state;
        f = r.nonce;
        g = r.codeVerifier;
        h = r.codeVerifierChallenge;
        i = r.codeVerifierChallengeMethod;
    }
}
