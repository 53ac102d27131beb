// Stand-in for AppAuth's CodeVerifierUtil under a readable name: hands on to the real one.
package oauth;

import net.openid.appauth.CodeVerifierUtil;

public final class CodeVerifiers {
    public static void checkCodeVerifier(String codeVerifier) {
        CodeVerifierUtil.checkCodeVerifier(codeVerifier);
    }
}
