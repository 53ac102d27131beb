// Stand-in for AppAuth's AppAuthConfiguration (shrunk name): builds the real one with the real Builder.
package ld;

import net.openid.appauth.AppAuthConfiguration;
import net.openid.appauth.browser.BrowserMatcher;

public class a_2 {
    public final AppAuthConfiguration real;

    public a_2(BrowserMatcher browserMatcher, nd.b_2 connectionBuilder, boolean skipIssuerHttpsCheck) {
        real = new AppAuthConfiguration.Builder().setBrowserMatcher(browserMatcher)
                .setConnectionBuilder(connectionBuilder).setSkipIssuerHttpsCheck(skipIssuerHttpsCheck).build();
    }
}
