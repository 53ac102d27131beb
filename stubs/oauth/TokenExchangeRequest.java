// Stand-in for AppAuth's TokenRequest under a readable name: the same wrapper as ld.y_2.
package oauth;

import java.util.Set;

import net.openid.appauth.TokenRequest;

public class TokenExchangeRequest extends ld.y_2 {
    public static final Set BUILT_IN_PARAMS = ld.y_2.k;

    public TokenExchangeRequest(TokenRequest real) {
        super(real);
    }
}
