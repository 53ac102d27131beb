// Stand-in for AppAuth's AuthorizationRequest (shrunk name): wraps a real AuthorizationRequest built by the real Builder.
package ld;

import android.net.Uri;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Set;

import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationServiceConfiguration;

import org.json.JSONObject;

public class i_2 {
    public static final Set s = builtInParams(AuthorizationRequest.class);
    public final AuthorizationRequest real;
    public final String i;

    public i_2(AuthorizationServiceConfiguration config, String clientId, String responseType, Uri redirectUri,
            String display, String loginHint, String prompt, String uiLocales, String scope, String state,
            String nonce, String codeVerifier, String challenge, String challengeMethod, String responseMode,
            JSONObject claims, String claimsLocales, Map additionalParameters) {
        this(new AuthorizationRequest.Builder(config, clientId, responseType, redirectUri)
                .setDisplay(display).setLoginHint(loginHint).setPrompt(prompt).setUiLocales(uiLocales)
                .setScope(scope).setState(state).setNonce(nonce)
                .setCodeVerifier(codeVerifier, challenge, challengeMethod).setResponseMode(responseMode)
                .setClaims(claims).setClaimsLocales(claimsLocales).setAdditionalParameters(additionalParameters)
                .build());
    }

    public i_2(AuthorizationRequest real) {
        this.real = real;
        i = real.scope;
    }

    public String a() {
        return real.jsonSerializeString();
    }

    public static Set builtInParams(Class<?> type) {
        try {
            Field field = type.getDeclaredField("BUILT_IN_PARAMS");
            field.setAccessible(true);
            return (Set) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
