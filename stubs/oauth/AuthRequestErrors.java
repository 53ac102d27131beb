// Stand-in for AppAuth's AuthorizationException.AuthorizationRequestErrors under a readable name: the real constant.
package oauth;

import net.openid.appauth.AuthorizationException;

public final class AuthRequestErrors {
    public static final AuthException noStateRetained =
            new AuthException(AuthorizationException.AuthorizationRequestErrors.STATE_MISMATCH);
}
