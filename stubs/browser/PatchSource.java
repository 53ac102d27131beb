// Stand-in for AppAuth's VersionedBrowserMatcher constants under a readable name: the custom-tab browsers in order of preference.
package browser;

import net.openid.appauth.browser.Browsers;

public enum PatchSource {
    PRIMARY(Browsers.Chrome.PACKAGE_NAME),
    SECONDARY(Browsers.SBrowser.PACKAGE_NAME),
    TERTIARY(Browsers.Firefox.PACKAGE_NAME);

    private final String packageName;

    PatchSource(String packageName) {
        this.packageName = packageName;
    }

    public boolean matches(PatchInfo browser) {
        return packageName.equals(browser.browserPackage) && Boolean.TRUE.equals(browser.useCustomTab);
    }
}
