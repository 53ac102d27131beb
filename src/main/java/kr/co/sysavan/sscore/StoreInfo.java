package kr.co.sysavan.sscore;

/**
 * An app store: alias is the lower-case suffix that cms ids and package names carry, name the
 * display name.
 */
public abstract class StoreInfo {
    public final String alias;
    public final String name;

    protected StoreInfo(String alias, String name) {
        this.alias = alias;
        this.name = name;
    }
}
