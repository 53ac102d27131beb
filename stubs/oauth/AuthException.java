// Stand-in for AppAuth's AuthorizationException under a readable name: wraps the real one (see ld.f_2).
package oauth;

import android.content.Intent;

import net.openid.appauth.AuthorizationException;

public class AuthException extends ld.f_2 {
    public AuthException(AuthorizationException real) {
        super(real);
    }

    public static AuthException fromIntent(Intent intent) {
        AuthorizationException real = AuthorizationException.fromIntent(intent);
        return real == null ? null : new AuthException(real);
    }

    public static AuthException fromTemplate(AuthException template, Throwable cause) {
        return new AuthException(AuthorizationException.fromTemplate(template.real, cause));
    }

    public Intent toIntent() {
        return real.toIntent();
    }
}
