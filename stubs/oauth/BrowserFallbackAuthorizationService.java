// Host stand-in for the device's browser around AppAuth's real AuthorizationService: where no browser is
// installed (a Robolectric run), getBrowserDescriptor() gives a descriptor with no package and no custom
// tab instead of null, so the sign-in page goes out as a plain VIEW intent.
package oauth;

import android.content.Context;

import java.util.Collections;

import net.openid.appauth.AppAuthConfiguration;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.browser.BrowserDescriptor;

public class BrowserFallbackAuthorizationService extends AuthorizationService {
    public BrowserFallbackAuthorizationService(Context context, AppAuthConfiguration configuration) {
        super(context, configuration);
    }

    @Override
    public BrowserDescriptor getBrowserDescriptor() {
        BrowserDescriptor browser = super.getBrowserDescriptor();
        return browser != null ? browser : new BrowserDescriptor(null, Collections.emptySet(), null, false);
    }
}
