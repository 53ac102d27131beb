// Stand-in for net.openid.appauth.TokenRequest.Builder (shrunk name): a holder whose f() builds with the real Builder.
package com.google.android.gms.internal.ads;

import android.net.Uri;

import java.util.Map;

import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.TokenRequest;

import oauth.TokenExchangeRequest;

public class hq {
    public final Object configuration;
    public final String clientId;
    public String H;
    public String I;
    public Uri J;
    public String L;
    public String M;
    public String N;
    public Map<String, String> O;

    public hq(Object configuration, String clientId) {
        this.configuration = configuration;
        this.clientId = clientId;
    }

    public TokenExchangeRequest f() {
        return new TokenExchangeRequest(new TokenRequest.Builder((AuthorizationServiceConfiguration) configuration, clientId)
                .setNonce(H).setGrantType(I).setRedirectUri(J).setAuthorizationCode(L).setRefreshToken(M)
                .setCodeVerifier(N).setAdditionalParameters(O).build());
    }
}
