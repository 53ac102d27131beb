// Stand-in for AppAuth's AuthorizationException.GeneralErrors under a readable name: the real constant.
package oauth;

import net.openid.appauth.AuthorizationException;

public final class GeneralErrors {
    public static final AuthException userCanceledAuthFlow =
            new AuthException(AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW);
}
