// Stand-in for AppAuth's BrowserDescriptor under a readable name: the chosen browser's package and custom-tab flag.
package browser;

public final class PatchInfo {
    public final String browserPackage;
    public final Boolean useCustomTab;

    public PatchInfo(String browserPackage, Boolean useCustomTab) {
        this.browserPackage = browserPackage;
        this.useCustomTab = useCustomTab;
    }
}
