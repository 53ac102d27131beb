// Stand-in for AppAuth's AuthorizationException.AuthorizationRequestErrors (shrunk name): hands on to the real constants.
package ld;

import net.openid.appauth.AuthorizationException;

public final class c_2 {
    public static final f_2 d = new f_2(AuthorizationException.AuthorizationRequestErrors.CLIENT_ERROR);
}
