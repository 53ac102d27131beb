// Stand-in for AppAuth's AuthorizationServiceConfiguration (the code never names this type; name chosen here): extends the real class.
package ld;

import android.net.Uri;

import net.openid.appauth.AuthorizationServiceConfiguration;

import org.json.JSONObject;

public class l_2 extends AuthorizationServiceConfiguration {
    public l_2(Uri authorizationEndpoint, Uri tokenEndpoint, Uri registrationEndpoint, Uri endSessionEndpoint) {
        super(authorizationEndpoint, tokenEndpoint, registrationEndpoint, endSessionEndpoint);
    }

    public static l_2 of(AuthorizationServiceConfiguration c) {
        if (c == null || c instanceof l_2) {
            return (l_2) c;
        }
        return new l_2(c.authorizationEndpoint, c.tokenEndpoint, c.registrationEndpoint, c.endSessionEndpoint);
    }

    public JSONObject b() {
        return toJson();
    }
}
